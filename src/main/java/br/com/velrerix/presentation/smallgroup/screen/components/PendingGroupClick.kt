/*
 * Wraps a pending group item and the event callback as a function object that sends a disassociate
 * event for that item when invoked.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import membership.PendingGroupItem
import smallgroups.SmallGroupsEvent

class PendingGroupClick(val onEvent: (SmallGroupsEvent) -> Unit, val item: PendingGroupItem) :
    () -> Unit {
    override fun invoke() {
        onEvent(SmallGroupsEvent.DisassociateEvent(item))
    }
}
