/*
 * Builds an EventTransactionListViewModel for Koin. It resolves the stats use case, the payment
 * repository and the export use case from the scope and ignores the parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventTransactionListViewModelFactory :
    Function2<Scope, ParametersHolder, EventTransactionListViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventTransactionListViewModel {
        // Each argument is looked up by its declared type, so all three need definitions reachable
        // from this scope.
        return EventTransactionListViewModel(
            statsUseCase = scope.get(),
            paymentRepository = scope.get(),
            eventExportUseCase = scope.get()
        )
    }
}
