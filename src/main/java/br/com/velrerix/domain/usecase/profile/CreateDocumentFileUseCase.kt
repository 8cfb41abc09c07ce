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
 * A use case or interactor responsible for processing a document file and submitting it to the
 * repository.
 *
 * This class handles reading a file from a local path, encoding its contents to Base64,
 * determining its MIME type, and packaging it into a [ProfileDocumentSubmit] object to be created.
 *
 * @param repository The repository used to manage the creation of profile documents.
 */
class CreateDocumentFileUseCase(
    private val repository: ProfileFlowRepository,
) {
    /**
     * Creates a new profile document.
     *
     * This function reads the specified file, constructs a Base64 data URI, and submits it to
     * the repository.
     *
     * @param title The display title or name of the document.
     * @param localPath The absolute local file system path to the document file.
     * @return A [Flow] emitting the result returned by the repository upon creation.
     */
    suspend fun createDocumentFile(title: String, localPath: String) = run {
        // With no dot in the path the extension is empty, giving the mime type "image/" with
        // nothing after the slash.
        val extension = StringUtils.substringAfterLast(localPath, ".")
        // Only a lowercase "pdf" extension maps to application; every other extension, including
        // "PDF", is labelled as an image type.
        val mimeType = if (extension == "pdf") "application/$extension" else "image/$extension"
        // The file is read and encoded when this function runs, not when the flow is collected, so
        // read errors surface at the call.
        val fileContent = "data:%s;base64,".format(mimeType) + File(localPath).fileToBase64()
        val fileType = if (mimeType.contains("image")) "image" else "file"
        // Throws IllegalArgumentException when the session has no member resource URI; the
        // "document_" prefix is stripped from the title.
        val documentSubmit = ProfileDocumentSubmit(
            name = title.removePrefix(prefix = DOCUMENT_KEY),
            ownerResourceUri = requireNotNull(UserSession.instance.person?.memberResourceUri),
            fileData = DocumentFile(
                type = fileType,
                mimeTyme = mimeType,
                fileContent = fileContent,
            ),
        )
        // The repository call runs only when the returned flow is collected, and again on each
        // collection.
        flow {
            emit(repository.createDocument(documentSubmit))
        }
    }

    companion object {
        private const val DOCUMENT_KEY = "document_"
    }
}
