/*
 * Handles one document step. On creation it fetches the member's documents and keeps in sent the
 * last one whose name matches the step key without its document_ prefix. The input holds a picked
 * file's path, and value wraps it in ProfileDocumentPick, which ProfileFlowViewModel.save uploads.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.upload_documents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.profile.ProfileMemberDocumentResponse
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.domain.usecase.profile.GetMemberDocumentsUseCase
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import kotlinx.coroutines.launch

/** A document picked to be sent: the file's path, and the id of the one the church holds, which it replaces. */
data class ProfileDocumentPick(val documentId: Int?, val path: String)

/** A document of the member (the step's key, as "document_rg"): the one the church holds, or a file picked (the input). */
class ProfileStepUploadDocumentsViewModel(step: ProfileStep, private val getMemberDocumentsUseCase: GetMemberDocumentsUseCase) : ProfileStepViewModel(step) {
    val sent = MutableLiveData<ProfileMemberDocumentResponse?>()

    init {
        // The base class filled input from the step's value; clearing it means only a newly picked
        // path counts as a pick.
        input.value = ""
        viewModelScope.launch {
            val documents = (getMemberDocumentsUseCase.getMemberDocuments() as? Result.Success)?.data.orEmpty()
            // Example: key "document_rg" matches a document named "rg"; a failed fetch leaves sent
            // null, so a file must be picked.
            sent.value = documents.lastOrNull { it.name == step.key.removePrefix("document_") }
        }
    }

    override fun check(input: String) = if (input.isBlank() && sent.value == null) R.string.profile_flow_error_document else null

    /**
     * With nothing picked but a document held, null is stored, which save does not treat as a
     * document to upload.
     */
    override fun value(input: String) = if (input.isBlank()) null else ProfileDocumentPick(sent.value?.id, input)
}
