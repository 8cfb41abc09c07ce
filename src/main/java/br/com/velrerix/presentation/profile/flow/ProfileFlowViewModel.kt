/*
 * Drives a multi-step profile form. Each step's answer comes in through onNext, which stores it in
 * values and moves position forward, and onBack moves it back. When the last step is answered in
 * an editable flow, save first sends every ProfileDocumentPick through upload. Only if all of
 * those succeed does it send the remaining values as one profile update. state goes Idle, then
 * Loading, then Processed or Error for the screen to observe, while a flow that is not editable
 * skips saving and reports Processed at once.
 */
package br.com.velrerix.presentation.profile.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.domain.usecase.member.UpdateMemberProfileUseCase
import br.com.velrerix.domain.usecase.profile.CreateDocumentFileUseCase
import br.com.velrerix.domain.usecase.profile.UpdateDocumentFileUseCase
import br.com.velrerix.presentation.profile.flow.custom_views.upload_documents.ProfileDocumentPick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import state.KidState

/**
 * Goes through the flow's steps one at a time, keeping what the member entered at each; after the last step it
 * sends the documents picked and saves the other values on the member's record. A flow that is not editable is only
 * looked through.
 */
class ProfileFlowViewModel(
    val flow: ProfileFlow,
    private val memberId: String,
    val editable: Boolean,
    private val updateMemberProfileUseCase: UpdateMemberProfileUseCase,
    private val updateDocumentFileUseCase: UpdateDocumentFileUseCase,
    private val createDocumentFileUseCase: CreateDocumentFileUseCase,
) : ViewModel() {
    /**
     * Null steps become an empty list, so the rest of the class never null-checks them.
     */
    val steps = flow.steps.orEmpty()
    val position = MutableLiveData(0)
    val state = MutableLiveData<KidState<Unit>>(KidState.Idle())

    /** What was entered at each step, by the step's key. */
    val values = mutableMapOf<String, Any?>()

    fun onNext(value: Any?) {
        // position starts at 0 and is only set here and in onBack, so it is never null.
        val at = position.value!!
        // A step that fills several of the member's fields (an address) gives them by their keys.
        @Suppress("UNCHECKED_CAST")
        if (value is Map<*, *>) values.putAll(value as Map<String, Any?>) else values[steps[at].key] = value
        // Example: with 3 steps, answers at positions 0 and 1 move to 1 and 2; the answer at 2,
        // which is lastIndex, ends the flow.
        when {
            at < steps.lastIndex -> position.value = at + 1
            editable -> save()
            else -> state.value = KidState.Processed(Unit)
        }
    }

    /** Whether there was a step before this one to go back to. */
    fun onBack(): Boolean {
        val at = position.value!!
        if (at > 0) position.value = at - 1
        return at > 0
    }

    private fun save() = viewModelScope.launch {
        state.value = KidState.Loading()
        // Document picks are split out because they go to the file use cases; values minus their
        // keys is what the profile update receives.
        val documents = values.filterValues { it is ProfileDocumentPick }
        // Uploads run one after another and stop at the first Result.Error, which then becomes the
        // outcome, so the profile update is never sent after a failed upload.
        val failed = documents.firstNotNullOfOrNull { (key, pick) -> upload(key, pick as ProfileDocumentPick) as? Result.Error }
        val saved = failed ?: updateMemberProfileUseCase.updateMemberProfile(memberId, values - documents.keys).first()
        state.value = if (saved is Result.Error) KidState.Error(saved.message?.error?.message.orEmpty()) else KidState.Processed(Unit)
    }

    /** A document the church holds is replaced; another one is created. */
    private suspend fun upload(key: String, pick: ProfileDocumentPick) =
        (pick.documentId?.let { updateDocumentFileUseCase.updateDocumentFile(it, key, pick.path) }
            ?: createDocumentFileUseCase.createDocumentFile(key, pick.path)).first()
}
