/*
 * Sends a single feeling check-in that carries a prayer request, and reports progress through
 * result. sendFeelingWithPrayerRequest maps the form's feeling type to an entity and builds a
 * Feeling with the prayer fields. It then collects the flow returned by the use case, and result
 * moves from Loading to either Error or Processed.
 */
package br.com.velrerix.presentation.feeling.pages.pray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.FeelingCheckInUseCase
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import entity.Feeling
import feeling.FeelingTypeMapper
import request.PrayerRequest
import state.KidState

class FeelingPrayDialogViewModel(
    private val feelingId: Int,
    presentation: FeelingTypePresentation?,
    private val feelingTypePresentationToFeelingTypeMapper: FeelingTypeMapper,
    private val sendFeelingUseCase: FeelingCheckInUseCase,
) : ViewModel() {

    /**
     * Null when no presentation is passed in; otherwise it wraps the presentation in
     * PrayerFormData, whose feeling type and prayer fields feed the request.
     */
    val presentation = presentation?.let { PrayerFormData(it) }

    /**
     * Only this class writes the state; the pair keeps the submitted feeling type next to each
     * Feeling the use case emits.
     */
    private val mutableResult = MutableLiveData<KidState<Pair<FeelingTypePresentation, Feeling>>>()
    val result: LiveData<KidState<Pair<FeelingTypePresentation, Feeling>>> = mutableResult

    fun sendFeelingWithPrayerRequest() {
        viewModelScope.launch {
            val feelingTypeEntity = feelingTypePresentationToFeelingTypeMapper.presentationToEntity(presentation!!.feelingType)

            // Builds a Feeling whose three middle arguments are null and whose visibility is fixed
            // to "other"; the prayer text and the research flag are read from the form when the
            // coroutine runs.
            sendFeelingUseCase.build(
                feeling = Feeling(
                    feelingId,
                    feelingTypeEntity,
                    null,
                    null,
                    null,
                    PrayerRequest(
                        prayerRequest = presentation.prayerRequest.value,
                        prayerVisibility = "other",
                        prayerInResearch = presentation.prayerInResearch.value
                    )
                )
            )
                .onStart {
                    // Runs before the upstream flow starts, so observers see Loading first.
                    mutableResult.value = KidState.Loading()
                }
                .catch {
                    // Catches only upstream failures and falls back to an empty message when the
                    // exception has none.
                    mutableResult.value = KidState.Error(it.message ?: "")
                }.collect {
                    // Each emission replaces the previous state.
                    mutableResult.value = KidState.Processed(presentation.feelingType to it)
                }
        }
    }
}
