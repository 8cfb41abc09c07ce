/*
 * Contact-support payload serialized by Gson under its SerializedName keys; name, email and phone
 * default to null, while subject and message must be supplied.
 */
package br.com.velrerix.data.network.model.contact_support

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactUsRequest(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("message")
    val message: String
) : Serializable
