/*
 * Registers live transmissions in Koin. The service and the home, reaction and accept-Jesus
 * repositories are singles, while the use cases and the resource mapper are rebuilt on each
 * injection.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.AcceptJesusRepositoryDefinition
import br.com.velrerix.data.di.HomeRepository2Definition
import br.com.velrerix.data.di.LiveReactionRepositoryDefinition
import br.com.velrerix.data.network.service.LiveService
import br.com.velrerix.domain.di.AcceptJesusUseCaseDefinition
import br.com.velrerix.domain.di.UseCaseDefinition18
import br.com.velrerix.domain.di.UseCaseDefinition19
import br.com.velrerix.domain.di.UseCaseDefinition20
import br.com.velrerix.domain.di.UseCaseDefinition21
import br.com.velrerix.domain.di.getHomeUseCaseDefinition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import mapper.Mapper
import mapper.ResourceProvider
import org.koin.android.ext.koin.androidContext
import repository.AcceptJesusRepository

/**
 * Lives: the channels and past transmissions, a transmission on now, its reactions and
 * who accepted Jesus during it, donating during it (the donation types and payment from the donations' module); the prayer requests come from the news' module, GeneralService from the home's.
 */
val liveModule = module {
    single { ServiceFactory.create(LiveService::class.java) }
    // This definition is the result of calling HomeRepository2Definition(), not the value itself;
    // the call is evaluated once, when the module is built.
    single(definition = HomeRepository2Definition())
    factory(definition = getHomeUseCaseDefinition)
    factory(definition = UseCaseDefinition18)
    factory(definition = UseCaseDefinition19)
    single(definition = LiveReactionRepositoryDefinition)
    factory(definition = UseCaseDefinition20)
    factory(definition = UseCaseDefinition21)
    viewModel(definition = LiveHomeViewModelFactory)
    viewModel(definition = LiveDetailViewModelFactory)
    single<AcceptJesusRepository>(definition = AcceptJesusRepositoryDefinition)
    factory(definition = AcceptJesusUseCaseDefinition)
    viewModel(definition = LiveDetailAcceptJesusViewModelDefinition)
    // Koin keys definitions by class, so this one is registered under Mapper with its type
    // arguments erased, and any other Mapper definition would compete for the same key.
    // ResourceProvider reads the Android resources of the context registered at startup.
    factory<Mapper<Int, String>> { ResourceProvider(androidContext().resources) }
    viewModel(definition = LiveDetailDonationViewModelDefinition)
}
