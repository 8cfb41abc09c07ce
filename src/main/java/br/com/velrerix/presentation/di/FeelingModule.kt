package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.FeelingRepositoryDefinition
import br.com.velrerix.data.network.service.FeelingService
import br.com.velrerix.domain.di.FeelingCheckInUseCaseDefinition
import br.com.velrerix.domain.di.FeelingSyncUseCaseDefinition
import feelingmapping.FeelingRequestMapper
import feelingmapping.FeelingResponseToEntityMapper
import feelingmapping.LatestFeelingResponseToEntityMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.FeelingRepository

/** The feeling check-in: the member's feelings at the church, the dialogs that ask for them. */
val feelingModule = module {
    single { ServiceFactory.create(FeelingService::class.java) }
    single { FeelingResponseToEntityMapper() }
    single { LatestFeelingResponseToEntityMapper() }
    single { FeelingRequestMapper() }
    single<FeelingRepository>(definition = FeelingRepositoryDefinition)
    single<CoroutineDispatcher> { Dispatchers.IO }
    factory(definition = FeelingCheckInUseCaseDefinition)
    factory(definition = FeelingSyncUseCaseDefinition)
    viewModel(definition = FeelingDialogViewModelFactory)
    viewModel(definition = FeelingPrayDialogViewModelFactory)
    viewModel(definition = FeelingTestimonyViewModelFactory)
    viewModel(definition = FeelingContentViewModelFactory)
    viewModel(definition = FeelingGoodViewModelFactory)
    viewModel(definition = FeelingSuccessViewModelFactory)
}
