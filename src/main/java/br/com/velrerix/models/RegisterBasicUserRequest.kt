/*
 * Sign-up body holding person fields, the nested account and the terms-accepted flag.
 */
package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

data class RegisterBasicUserRequest(
    @SerializedName("one_signal_id")
    val oneSignalId: String?,
    val cpf: String?,
    val group: String?,
    val subgroup: String?,
    val birthday: String?,
    val user: RegisterBasicUser,
    @SerializedName("accept_terms")
    val acceptTerms: Boolean
)
