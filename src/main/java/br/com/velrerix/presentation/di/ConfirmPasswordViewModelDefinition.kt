/*
 * Koin definition function that creates a ConfirmPasswordViewModel, which needs no dependencies.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.confirm_password.ConfirmPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ConfirmPasswordViewModel> {
    /**
     * Neither the scope nor the passed parameters are read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = ConfirmPasswordViewModel()
}
