/*
 * Builds a DonationViewModel for Koin, resolving preferences, user and credit card use cases, the
 * payment repository and the application from the scope, while a new DonationFormatter is created
 * on each call instead of being looked up.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.donation.options.DonationViewModel
import donation.DonationFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DonationViewModelDefinition : Function2<Scope, ParametersHolder, DonationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DonationViewModel {
        return DonationViewModel(
            donationPreferences = scope.get(),
            userUseCase = scope.get(),
            creditCardUserUseCase = scope.get(),
            donationPaymentRepository = scope.get(),
            donationFormatter = DonationFormatter(),
            application = scope.get(),
        )
    }
}
