/*
 * Account fields shared by sign-up and profile updates; Gson writes the names in snake_case.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** The account part of a registration or of an update. */
data class RegisterBasicUser @JvmOverloads constructor(
    val id: Int? = null,
    val email: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val password: String? = null
) {
    /**
     * For a new account: no id yet, password set.
     */
    constructor(email: String, firstName: String, lastName: String, password: String) :
        this(null, email, firstName, lastName, password)

    /**
     * For a name-only update: email and password stay null.
     */
    constructor(id: Int?, firstName: String?, lastName: String?) : this(id, null, firstName, lastName)
}
