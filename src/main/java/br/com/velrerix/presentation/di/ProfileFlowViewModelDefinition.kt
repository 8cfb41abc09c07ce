/*
 * Koin definition function that builds a ProfileFlowViewModel from three caller-supplied
 * parameters and three use cases resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.presentation.profile.flow.ProfileFlowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileFlowViewModelDefinition : Function2<Scope, ParametersHolder, ProfileFlowViewModel> {
    /**
     * Callers must pass the flow, the member id and the editable flag in that order. elementAt
     * reads each index as the given class, so a different order fails the typed lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileFlowViewModel(
        flow = params.elementAt(0, ProfileFlow::class),
        memberId = params.elementAt(1, String::class),
        editable = params.elementAt(2, Boolean::class),
        updateMemberProfileUseCase = scope.get(),
        updateDocumentFileUseCase = scope.get(),
        createDocumentFileUseCase = scope.get(),
    )
}
