/*
 * Builds an EventListFilterViewModel for Koin, handing it the event filter store resolved from the
 * scope; the parameters are not read.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.filter.EventListFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventListFilterViewModelFactory : Function2<Scope, ParametersHolder, EventListFilterViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventListFilterViewModel {
        // The filter store instance comes from whatever definition the scope holds for that type.
        return EventListFilterViewModel(
            eventFilterStore = scope.get()
        )
    }
}
