/*
 * Builds a DonationOptionsViewModel for Koin, resolving the settings repository and application
 * from the scope, but constructing a fresh DonationOptionsMapper around the scoped bank account
 * repository on every invocation.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import donationoptions.DonationOptionsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DonationOptionsViewModelDefinition : Function2<Scope, ParametersHolder, DonationOptionsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DonationOptionsViewModel {
        // The bank account count comes from the Koin property donation.bankAccount.count, falling
        // back to "0" when it is absent; a non-numeric value makes toInt throw
        // NumberFormatException here.
        return DonationOptionsViewModel(
            donationOptionsMapper = DonationOptionsMapper(
                bankAccountRepository = scope.get(),
            ),
            appSettingsRepository = scope.get(),
            bankAccountCount = scope.getProperty("donation.bankAccount.count", "0").toInt(),
            application = scope.get(),
        )
    }
}
