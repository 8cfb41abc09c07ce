/*
 * Koin definition function that builds a ProfileViewModel from six scope lookups.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ProfileViewModel> {
    /**
     * Each scope.get() takes its type from the constructor parameter in that position, and
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        ProfileViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
