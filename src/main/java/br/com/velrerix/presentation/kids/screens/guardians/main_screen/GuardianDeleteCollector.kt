/*
 * Turns each value emitted by a guardian deletion flow into a success event on the view model's
 * delete channel.
 */
package br.com.velrerix.presentation.kids.screens.guardians.main_screen

import br.com.velrerix.domain.model.kids.Guardian
import state.KidState
import kotlinx.coroutines.flow.FlowCollector

class GuardianDeleteCollector(private val viewModel: KidsGuardiansViewModel) : FlowCollector<Guardian?> {
    override suspend fun emit(value: Guardian?) {
        // The emitted guardian is ignored, so even null reports success.
        viewModel.deleteEvents.send(KidState.Processed(true))
    }
}
