/*
 * Builds an EventListFragmentViewModel for Koin. It combines a list type supplied by the caller
 * with a list-event use case resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventListFragmentViewModelFactory : Function2<Scope, ParametersHolder, EventListFragmentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventListFragmentViewModel {
        // listType is the first positional parameter, with its type inferred from the constructor,
        // so the caller must pass a value of that type first.
        return EventListFragmentViewModel(
            listType = parametersHolder.component1(),
            listEventUseCase = scope.get()
        )
    }
}
