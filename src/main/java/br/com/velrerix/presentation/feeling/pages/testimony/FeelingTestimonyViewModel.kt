/*
 * Sends the testimony as a new check-in of the same feeling: the feeling id, the type mapped back
 * from its presentation, and the text. The use case's flow is turned into states on result, which
 * the dialog observes.
 */
package br.com.velrerix.presentation.feeling.pages.testimony

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import entity.Feeling
import feeling.FeelingTypeMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import state.KidState
import usecase.FeelingCheckInUseCase

/** Adds the member's testimony to the feeling just sent. */
class FeelingTestimonyViewModel(
    private val feelingId: Int,
    val presentation: FeelingTypePresentation,
    private val feelingTypeMapper: FeelingTypeMapper,
    private val sendFeelingUseCase: FeelingCheckInUseCase,
) : ViewModel() {
    private val mutableResult = MutableLiveData<KidState<Feeling>>()
    val result: LiveData<KidState<Feeling>> = mutableResult

    fun sendTestimony(testimony: String) {
        viewModelScope.launch {
            sendFeelingUseCase.build(Feeling(feelingId, feelingTypeMapper.presentationToEntity(presentation), testimony = testimony))
                .onStart { mutableResult.value = KidState.Loading() }
                .catch { mutableResult.value = KidState.Error(it.message ?: "") }
                .collect { mutableResult.value = KidState.Processed(it) }
        }
    }
}
