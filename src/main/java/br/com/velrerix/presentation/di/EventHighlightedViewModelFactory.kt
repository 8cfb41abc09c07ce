/*
 * Builds an EventHighlightedViewModel for Koin, resolving its list-event use case from the scope
 * by type; any parameters passed in are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.fragments.event_highlighted.EventHighlightedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventHighlightedViewModelFactory : Function2<Scope, ParametersHolder, EventHighlightedViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventHighlightedViewModel {
        // The scope must hold a definition of the use case's type, or resolution fails here.
        return EventHighlightedViewModel(listEventUseCase = scope.get())
    }
}
