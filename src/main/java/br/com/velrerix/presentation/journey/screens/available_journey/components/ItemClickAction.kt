/*
 * Adapts a trail callback into a no-argument click handler by binding one fixed trail to it.
 */
package br.com.velrerix.presentation.journey.screens.available_journey.components

import br.com.velrerix.domain.model.journey.AvailableJourneyTrail

internal class ItemClickAction(
    private val onItemClick: (AvailableJourneyTrail) -> Unit,
    private val trail: AvailableJourneyTrail
) : () -> Unit {
    override fun invoke() {
        onItemClick(trail)
    }
}
