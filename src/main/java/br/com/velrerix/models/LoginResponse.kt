/*
 * Sign-in result; fields the backend omits read as false or null.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val user: BasicUserPerson? = null,
    val authorization: String? = null
)
