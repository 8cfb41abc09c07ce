/*
 * Gson shapes for member documents: the body that uploads one, with its owner's resource URI and
 * an inline file, and the document as the church returns it with a nullable file.
 */
package br.com.velrerix.data.network.model.profile

import com.google.gson.annotations.SerializedName

/** A document the member sends with the profile: its name, its owner and the file as a data URI. */
data class ProfileMemberDocumentRequest(
    val name: String,
    @SerializedName("owner")
    val ownerResourceUri: String,
    val file: ProfileDocumentFileRequest,
)

/**
 * The file part. type and mime_type are separate keys, and the content travels as a string inside
 * the JSON.
 */
data class ProfileDocumentFileRequest(
    val type: String,
    @SerializedName("mime_type")
    val mimeType: String,
    @SerializedName("file_content")
    val fileContent: String,
)

/** A document the church holds for the member. */
data class ProfileMemberDocumentResponse(val id: Int, val name: String, val file: String?)
