/*
 * The account as the backend sends it; absent fields take their defaults.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The login account of a person. */
data class User(
    val id: Int? = null,
    val email: String? = null,
    val name: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("has_password")
    private val hasPassword: Boolean = false
) {
    /**
     * Exposes the private flag as a call; it is false unless the backend sent true.
     */
    fun hasPassword() = hasPassword
}
