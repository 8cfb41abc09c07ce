/*
 * Koin definition that answers requests for BankAccountRepository with a DonationRepositoryImpl.
 * It takes only the donation service from the scope and builds every mapper chain inline.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.repository.DonationRepositoryImpl
import donation.DonationListMapper
import donation.DonationMapper
import donation.PaymentOptionsWrapper
import donationentity.DonationEntityMapper
import mapper.CreditCardRepositoryWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentListMapper
import app.payment.mapper.PaymentOptionsMapper
import repository.BankAccountRepository

/**
 * The parameters holder is ignored. Each run of this lambda builds new mapper instances, so
 * nothing in these chains is shared with other definitions or with earlier runs.
 */
val BankAccountRepositoryDefinition: (Scope, ParametersHolder) -> BankAccountRepository = { scope, _ ->
    DonationRepositoryImpl(
        donationService = scope.get(),
        paymentOptionsMapper = CreditCardRepositoryWrapper(PaymentOptionsWrapper(PaymentOptionsMapper())),
        donationListMapper = DonationListMapper(DonationEntityMapper()),
        donationMapper = DonationMapper(PaymentListMapper())
    )
}
