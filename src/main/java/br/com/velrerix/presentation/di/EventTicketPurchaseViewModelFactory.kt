/*
 * Builds an EventTicketPurchaseViewModel for Koin. It wires in checkout, attendance, user,
 * credit-card and donation-payment dependencies plus the application object, all taken from the
 * scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventTicketPurchaseViewModelFactory :
    Function2<Scope, ParametersHolder, EventTicketPurchaseViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): EventTicketPurchaseViewModel {
        // Every argument comes from scope.get() and none from the parameters, so each of the seven
        // types needs a definition in the scope or construction fails.
        return EventTicketPurchaseViewModel(
            eventCheckoutUseCase = scope.get(),
            eventAttendanceUseCase = scope.get(),
            userUseCase = scope.get(),
            emptyUseCase = scope.get(),
            creditCardUseCase = scope.get(),
            donationPaymentRepository = scope.get(),
            application = scope.get()
        )
    }
}
