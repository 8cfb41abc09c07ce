package br.com.velrerix.domain.usecase.profile

import documentmodel.DocumentFile
import documentmodel.ProfileDocumentSubmit
import fileutil.fileToBase64
import kotlinx.coroutines.flow.flow
import org.apache.commons.lang.StringUtils
import repository.ProfileFlowRepository
import app.util.UserSession
import java.io.File

/**
 * A use case or interactor responsible for processing an updated document file and synchronizing
 * it with the repository.
 *
 * This class handles reading a file from a local path, encoding its contents to Base64,
 * determining its MIME type, and packaging it into a [ProfileDocumentSubmit] object to update
 * an existing document.
 *
 * @param repository The repository used to manage the update of profile documents.
 */
class UpdateDocumentFileUseCase(
    private val repository: ProfileFlowRepository,
) {
    /**
     * Updates an existing profile document.
     *
     * This function reads the specified replacement file, constructs a Base64 data URI, and
     * submits it to the repository to update the document identified by [documentId].
     *
     * @param documentId The unique identifier of the document to be updated.
     * @param title The new display title or name for the document.
     * @param localPath The absolute local file system path to the replacement file.
     * @return A [Flow] emitting the result returned by the repository.
     */
    suspend fun updateDocumentFile(documentId: Int, title: String, localPath: String) = run {
        // The mime type is derived as in CreateDocumentFileUseCase: "scan.pdf" gives
        // application/pdf and "photo.jpg" gives image/jpg, while a path with no dot gives
        // "image/".
        val extension = StringUtils.substringAfterLast(localPath, ".")
        val mimeType = if (extension == "pdf") "application/$extension" else "image/$extension"
        // Encoding happens eagerly, so the whole file is held in memory as Base64, about four
        // thirds of its size, before any submission.
        val fileContent = "data:%s;base64,".format(mimeType) + File(localPath).fileToBase64()
        val fileType = if (mimeType.contains("image")) "image" else "file"
        // Requires an active session person with a member resource URI, otherwise
        // IllegalArgumentException; a title like "document_rg" is sent as "rg".
        val documentSubmit = ProfileDocumentSubmit(
            name = title.removePrefix(prefix = DOCUMENT_KEY),
            ownerResourceUri = requireNotNull(UserSession.instance.person?.memberResourceUri),
            fileData = DocumentFile(
                type = fileType,
                mimeTyme = mimeType,
                fileContent = fileContent,
            ),
        )
        // The update is deferred until collection, and each collector repeats the request for
        // documentId.
        flow {
            emit(repository.updateDocument(documentId, documentSubmit))
        }
    }

    companion object {
        private const val DOCUMENT_KEY = "document_"
    }
}
