/*
 * Koin definition function that builds a CreditCardViewModel, mixing scope lookups with objects
 * created on each call.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import donation.DonationCalculator
import donation.DonationFormatter
import app.payment.mapper.CreditCardMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.CreditCardRepositoryWrapper

internal object CreditCardViewModelDefinition : Function2<Scope, ParametersHolder, CreditCardViewModel> {
    /**
     * Three arguments come from the scope. The calculator, formatter and card mapper are created
     * new on every call, and the calculator and mapper each get their own
     * CreditCardRepositoryWrapper, so no two view models share them.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        CreditCardViewModel(
            scope.get(),
            scope.get(),
            CreditCardRepositoryWrapper(DonationCalculator()),
            DonationFormatter(),
            CreditCardRepositoryWrapper(CreditCardMapper()),
            scope.get(),
        )
}
