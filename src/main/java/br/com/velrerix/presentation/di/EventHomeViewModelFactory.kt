/*
 * Gives Koin a new EventHomeViewModel on every call; the constructor takes nothing, so neither the
 * scope nor the parameters are used.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.home.EventHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventHomeViewModelFactory : Function2<Scope, ParametersHolder, EventHomeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventHomeViewModel {
        return EventHomeViewModel()
    }
}
