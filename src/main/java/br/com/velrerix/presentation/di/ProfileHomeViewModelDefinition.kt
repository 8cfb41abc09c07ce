/*
 * Koin definition function that builds a ProfileHomeViewModel from three scope lookups.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.profile.home.page.ProfileHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileHomeViewModelDefinition : Function2<Scope, ParametersHolder, ProfileHomeViewModel> {
    /**
     * Each scope.get() takes its type from the constructor parameter in that position, and
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        ProfileHomeViewModel(scope.get(), scope.get(), scope.get())
}
