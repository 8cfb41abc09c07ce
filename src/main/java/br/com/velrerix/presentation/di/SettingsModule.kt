/*
 * Registers settings in Koin. There are four single services, a single repository over each, use
 * cases created on each injection, and view models scoped to their screen. The user repository
 * here is a single, so every module in the same container that asks for UserRepository gets this
 * one instance.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.data_sources.contact_support.ContactUsRemoteDataSourceImpl
import br.com.velrerix.data.di.SettingsRepositoryDefinition
import br.com.velrerix.data.di.TermsOfUseRepositoryDefinition
import br.com.velrerix.data.di.UserRepositoryDefinition
import br.com.velrerix.data.network.service.ContactUsService
import br.com.velrerix.data.network.service.SettingsService
import br.com.velrerix.data.network.service.TermsOfUseService
import br.com.velrerix.data.network.service.UserService
import br.com.velrerix.data.repository.ContactUsRepositoryImpl
import br.com.velrerix.domain.di.ChangeEmailTokenRepositoryDefinition
import br.com.velrerix.domain.di.ChangeEmailUseCaseDefinition
import br.com.velrerix.domain.di.deleteAccountUseCaseDefinition
import br.com.velrerix.domain.di.getDeleteAccountReasonsUseCaseDefinition
import br.com.velrerix.domain.di.validatorModules
import br.com.velrerix.presentation.contact_support.ContactUsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.ContactUsRepository
import repository.SettingsRepository
import repository.UserRepository
import termsofuse.TermsOfUseRepository
import usecase.GetSettingsMenuUseCase

/** Settings: the menu, e-mail change, account deletion, terms of use and contact with support. */
val settingsModule = module {
    // includes pulls in validatorModules, so loading settingsModule also loads their definitions
    // without loading them separately.
    includes(validatorModules)
    single { ServiceFactory.create(SettingsService::class.java) }
    single { ServiceFactory.create(UserService::class.java) }
    single { ServiceFactory.create(TermsOfUseService::class.java) }
    single { ServiceFactory.create(ContactUsService::class.java) }
    single<SettingsRepository>(definition = SettingsRepositoryDefinition)
    single<UserRepository>(definition = UserRepositoryDefinition)
    single<TermsOfUseRepository>(definition = TermsOfUseRepositoryDefinition)
    // The contact data source is created inline around the ContactUsService single, so only the
    // repository can be injected.
    single<ContactUsRepository> { ContactUsRepositoryImpl(ContactUsRemoteDataSourceImpl(get())) }
    // Receives the context registered at Koin startup together with one dependency resolved by
    // type.
    factory { GetSettingsMenuUseCase(get(), androidContext()) }
    factory(definition = deleteAccountUseCaseDefinition)
    factory(definition = getDeleteAccountReasonsUseCaseDefinition)
    factory(definition = ChangeEmailUseCaseDefinition)
    // Although it is named a repository definition, it is registered with factory, so a new
    // instance is built on each injection.
    factory(definition = ChangeEmailTokenRepositoryDefinition)
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = ChangeEmailViewModelDefinition)
    viewModel(definition = ChangeEmailTokenViewModelDefinition)
    viewModel(definition = DeleteAccountViewModelDefinition)
    viewModel(definition = TermsOfUseViewModelFactory)
    viewModel { ContactUsViewModel(get()) }
}
