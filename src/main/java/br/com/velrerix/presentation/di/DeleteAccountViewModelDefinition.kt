package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.settings.delete_account.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Expects the double-confirmation flag first and the group id second; swapping them fails the
 * typed lookup.
 */
internal object DeleteAccountViewModelDefinition : Function2<Scope, ParametersHolder, DeleteAccountViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) = DeleteAccountViewModel(
        doubleConfirmation = params.elementAt(0, Boolean::class),
        group = params.elementAt(1, Int::class),
        deleteAccountUseCase = scope.get(),
        getDeleteAccountReasonsUseCase = scope.get(),
    )
}
