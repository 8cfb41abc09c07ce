/*
 * Koin definition function that builds a ProfileMenuViewModel from four scope lookups.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.profile.menu.ProfileMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileMenuViewModelDefinition : Function2<Scope, ParametersHolder, ProfileMenuViewModel> {
    /**
     * Each scope.get() takes its type from the constructor parameter in that position, and
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        ProfileMenuViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
