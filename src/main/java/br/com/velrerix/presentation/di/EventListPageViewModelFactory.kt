/*
 * Gives Koin a new EventListPageViewModel on every call; the constructor takes no arguments, so
 * the scope and parameters go unused.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.list.EventListPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventListPageViewModelFactory : Function2<Scope, ParametersHolder, EventListPageViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventListPageViewModel {
        return EventListPageViewModel()
    }
}
