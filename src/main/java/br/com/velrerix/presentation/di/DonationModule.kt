/*
 * Wires the donation screens with Koin: one DonationService, a bank-account repository and a card
 * repository over it, preferences built on the app context, and two view models.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.data_sources.pendingpayment.PaymentRemoteDataSourceImpl
import br.com.velrerix.domain.di.UseCaseDefinition17
import donation.CardRepository
import donation.DonationPreferences
import org.koin.android.ext.koin.androidContext
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.repository.DonationRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.BankAccountRepository

/** Donations: the donation options, the church's bank accounts, and paying a donation. */
val donationModule = module {
    single { ServiceFactory.create(DonationService::class.java) }
    // Bound to BankAccountRepository only, so it is found under that type, not under
    // DonationRepositoryImpl.
    single<BankAccountRepository> { DonationRepositoryImpl(get()) }
    viewModel(definition = DonationOptionsViewModelDefinition)
    // The card repository makes its own PaymentRemoteDataSourceImpl instead of sharing one from
    // the module.
    single { CardRepository(get(), PaymentRemoteDataSourceImpl(get())) }
    single(definition = UseCaseDefinition17)
    single { DonationPreferences(androidContext()) }
    viewModel(definition = PaymentViewModelFactory)
}
