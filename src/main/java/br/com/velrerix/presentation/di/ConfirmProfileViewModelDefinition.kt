/*
 * Koin definition function that builds a ConfirmProfileViewModel from three scope lookups.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.profile.confirm_profile.ConfirmProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmProfileViewModelDefinition : Function2<Scope, ParametersHolder, ConfirmProfileViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        ConfirmProfileViewModel(scope.get(), scope.get(), scope.get())
}
