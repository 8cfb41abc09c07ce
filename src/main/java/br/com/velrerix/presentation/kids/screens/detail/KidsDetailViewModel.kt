/*
 * Keeps the load state of one kid's detail screen and offers helpers that format date-time strings
 * and open a WhatsApp chat. loadKidDetail feeds the use case's flow into mutableState, which moves
 * from Idle to Loading and then to Processed or Error. The UI reads it through the read-only
 * state.
 */
package br.com.velrerix.presentation.kids.screens.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.usecase.kids.GetKidDetailUseCase
import app.ui.helpers.WhatsAppShare
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.util.DateFormatter
import state.KidState
import br.com.velrerix.domain.model.kids.Kid

class KidsDetailViewModel(
    private val getKidDetailUseCase: GetKidDetailUseCase,
) : ViewModel() {
    private val mutableState: MutableStateFlow<KidState<Kid>> = MutableStateFlow(KidState.Idle())
    val state: StateFlow<KidState<Kid>> = mutableState.asStateFlow()

    fun formatDateHeader(dateString: String?): String? {
        return try {
            // Keeps the first ten characters (yyyy-MM-dd). A null or shorter input makes parsing
            // throw, so the method returns null.
            val datePart = dateString?.substring(0, 10)
            val date = LocalDate.parse(datePart)
            // Cuts the weekday name to three letters and uppercases it.
            val dayOfWeek = DateFormatter.formatDayOfWeek(date).substring(0, 3)?.uppercase()
            val formatted = DateFormatter.format("dd/MM/yyyy", datePart)
            "$dayOfWeek, $formatted"
        } catch (_: Exception) {
            null
        }
    }

    fun extractTime(dateTimeString: String?): String? {
        // Reads the HH:mm part at indexes 11 to 15. Inputs shorter than 16 characters give null.
        val timePart = dateTimeString?.takeIf { it.length >= 16 }?.substring(11, 16)
        return timePart
    }

    fun loadKidDetail(kidId: Int?) {
        viewModelScope.launch {
            getKidDetailUseCase.execute(kidId = kidId)
                .onStart { mutableState.emit(KidState.Loading()) }
                .catch { exception -> mutableState.emit(KidState.Error(error = exception.message.orEmpty())) }
                .collect { kid -> mutableState.emit(KidState.Processed(kid)) }
        }
    }

    fun openWhatsAppChat(phone: String, context: Context) {
        val whatsAppShare = WhatsAppShare(context)
        whatsAppShare.share(phone)
    }
}
