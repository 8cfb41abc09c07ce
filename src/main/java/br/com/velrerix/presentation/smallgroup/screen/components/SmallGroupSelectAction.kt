/*
 * Wraps a group selection as a no-argument function so it can be passed as a card's onSelect
 * callback. Calling it sends an AssociateEvent with the person's and the group's resource URIs.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.models.BasicUserPerson

import smallgroups.SmallGroupsEvent

internal class SmallGroupSelectAction(
    private val onEvent: (SmallGroupsEvent) -> Unit,
    private val person: BasicUserPerson?,
    private val group: SmallGroup,
) : () -> Unit {
    override fun invoke() {
        dispatchSelection()
    }

    private fun dispatchSelection() {
        // A null person or a missing URI falls back through orEmpty, so the event is still sent
        // rather than skipped.
        onEvent(
            SmallGroupsEvent.AssociateEvent(
                basicUserResourceUri = person?.resourceUri.orEmpty(),
                smallGroupResourceUri = group.resourceUri.orEmpty(),
            ),
        )
    }
}
