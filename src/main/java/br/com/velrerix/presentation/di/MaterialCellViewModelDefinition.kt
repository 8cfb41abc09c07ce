/*
 * Builds a MaterialCellViewModel for Koin from scoped material use cases, repository, filter use
 * case, nomenclature use case and application, reading no call-time parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.material.list.MaterialCellViewModel
import creditcard.CreditCardRepositoryWrapper
import materialcell.MaterialCellResources
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MaterialCellViewModelDefinition : Function2<Scope, ParametersHolder, MaterialCellViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaterialCellViewModel {
        // The credit card repository is not resolved from Koin: a CreditCardRepositoryWrapper is
        // built around MaterialCellResources, which wraps the Resources of the registered Android
        // context, so Koin must have been started with androidContext or this throws.
        return MaterialCellViewModel(
            materialCellUseCase = scope.get(),
            materialCellRepository = scope.get(),
            materialFilterUseCase = scope.get(),
            creditCardRepository = CreditCardRepositoryWrapper(
                materialCellResources = MaterialCellResources(scope.androidContext().resources),
            ),
            getNomenclatureValueUseCase = scope.get(),
            application = scope.get(),
        )
    }
}
