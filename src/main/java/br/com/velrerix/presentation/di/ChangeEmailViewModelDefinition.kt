/*
 * Koin definition function that builds the change-email view model, taking both of its
 * collaborators from the given scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.settings.change_email.ChangeEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeEmailViewModelDefinition : Function2<Scope, ParametersHolder, ChangeEmailViewModel> {
    /**
     * Passed parameters are ignored; each scope.get() takes its type from the named constructor
     * argument.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        ChangeEmailViewModel(
            localEmailValidation = scope.get(),
            changeEmailUseCase = scope.get(),
        )
}
