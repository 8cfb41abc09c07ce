package smallgroups

import membership.PendingGroupItem

/** What the member does on the small groups screen. */
sealed class SmallGroupsEvent {
    /** Asks to join a group. */
    data class AssociateEvent(val basicUserResourceUri: String, val smallGroupResourceUri: String) : SmallGroupsEvent()

    /** Leaves a group, or withdraws a request. */
    data class DisassociateEvent(val pendingGroupItem: PendingGroupItem) : SmallGroupsEvent()

    /** Chooses an approved group, whose leaving the member is then asked to confirm. */
    data class DismissEvent(val pendingGroupItem: PendingGroupItem) : SmallGroupsEvent()
}
