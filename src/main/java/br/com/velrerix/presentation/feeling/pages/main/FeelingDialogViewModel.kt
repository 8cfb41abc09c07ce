/*
 * Sends the chosen feeling and reports the outcome as KidState through the result LiveData. The
 * presentation is mapped to the domain feeling type, wrapped in a Feeling and passed to the
 * check-in use case, and the use case's flow drives the states.
 */
package br.com.velrerix.presentation.feeling.pages.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import entity.Feeling
import feeling.FeelingTypeMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import state.KidState
import usecase.FeelingCheckInUseCase

/** The first step: sends the feeling the member chose as today's. */
class FeelingDialogViewModel(
    private val application: Application,
    private val sendFeelingUseCase: FeelingCheckInUseCase,
    private val feelingTypeMapper: FeelingTypeMapper,
) : ViewModel() {
    private val mutableResult = MutableLiveData<KidState<Pair<FeelingTypePresentation, Feeling>>>()
    val result: LiveData<KidState<Pair<FeelingTypePresentation, Feeling>>> = mutableResult

    fun sendFeeling(presentation: FeelingTypePresentation) {
        viewModelScope.launch {
            // States arrive in this order: Loading when collection starts, then Processed for each
            // Feeling emitted, paired with the presentation. If the flow throws, Error is posted
            // instead.
            sendFeelingUseCase.build(Feeling(feeling = feelingTypeMapper.presentationToEntity(presentation)))
                .onStart { mutableResult.value = KidState.Loading() }
                .catch {
                    // When the exception has no message, a generic string from resources is used,
                    // so the toast never shows an empty error.
                    mutableResult.value = KidState.Error(it.message ?: application.getString(R.string.feeling_main_dialog_unknown_error))
                }
                .collect { mutableResult.value = KidState.Processed(presentation to it) }
        }
    }
}
