/*
 * Gson maps the JSON keys account_publishable_key, account_id and intent_client_secret onto three
 * strings, and Serializable lets the whole object be serialized.
 */
package br.com.velrerix.data.network.model.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThreeDSecureResponse(
    @SerializedName("account_publishable_key")
    val publishableKey: String,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("intent_client_secret")
    val intentClientSecret: String
) : Serializable
