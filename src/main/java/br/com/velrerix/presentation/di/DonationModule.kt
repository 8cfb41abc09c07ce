package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.repository.DonationRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.BankAccountRepository

/** Donations: the donation options and the church's bank accounts. */
val donationModule = module {
    single { ServiceFactory.create(DonationService::class.java) }
    single<BankAccountRepository> { DonationRepositoryImpl(get()) }
    viewModel(definition = DonationOptionsViewModelDefinition)
}
