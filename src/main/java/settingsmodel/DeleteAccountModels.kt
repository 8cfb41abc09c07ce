/*
 * Payload and reason types for account deletion; a page of reasons is just a list of them.
 */
package settingsmodel

/** What the member asks for when deleting the account: the reason chosen, if any, and whether their data goes too. */
data class DeleteAccountPayload(
    val reasonId: Int?,
    val deleteData: Boolean
)

data class DeleteAccountReason(
    val id: Int,
    val description: String
)

typealias DeleteAccountReasonPagedList = List<DeleteAccountReason>
