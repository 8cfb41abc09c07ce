/*
 * A reason offered for deleting the account; its id goes in DeleteAccountPayloadRequest.reason.
 */
package br.com.velrerix.data.network.model.settings

data class DeleteAccountReasonResponse(
    val id: Int,
    val description: String
)
