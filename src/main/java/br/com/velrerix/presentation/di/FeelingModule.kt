/*
 * Wires the feeling check-in with Koin: the network service and mappers, the repository, a Room
 * DAO, the IO dispatcher, the use cases, the notification manager, two schedulers and the view
 * models. Everything stateful is a single. The use cases are factories made fresh for each
 * request.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.FeelingRepositoryDefinition
import br.com.velrerix.data.network.service.FeelingService
import br.com.velrerix.data.room.feeling.database.FeelingRoomDatabase
import br.com.velrerix.domain.di.FeelingCheckInUseCaseDefinition
import br.com.velrerix.domain.di.FeelingNotificationManagerDefinition
import br.com.velrerix.presentation.feeling.feeling_history.screens.home.FeelingHistoryViewModel
import br.com.velrerix.domain.di.FeelingSyncUseCaseDefinition
import feelingmapping.FeelingRequestMapper
import feelingmapping.FeelingResponseToEntityMapper
import feelingmapping.LatestFeelingResponseToEntityMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import br.com.velrerix.presentation.feeling.work_manager.BlackListNotificationScheduler
import br.com.velrerix.presentation.feeling.work_manager.DailyNotificationScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.FeelingRepository
import usecase.GetFeelingHistoryUseCase
import usecase.GetLastFeelingAnsweredCounter
import usecase.ManageFeelingConfigurationUseCase
import usecase.SaveFeelingHistoryUseCase

/** The feeling check-in: the member's feelings at the church, the dialogs that ask for them, the reminders and their history. */
val feelingModule = module {
    single { ServiceFactory.create(FeelingService::class.java) }
    single { FeelingResponseToEntityMapper() }
    single { LatestFeelingResponseToEntityMapper() }
    single { FeelingRequestMapper() }
    single<FeelingRepository>(definition = FeelingRepositoryDefinition)
    // Registers Dispatchers.IO as the CoroutineDispatcher, so every get() for that type in the
    // Koin graph receives IO.
    single<CoroutineDispatcher> { Dispatchers.IO }
    factory(definition = FeelingCheckInUseCaseDefinition)
    factory(definition = FeelingSyncUseCaseDefinition)
    // The database is opened through getDatabase on the application context, and only its DAO is
    // registered, once.
    single { FeelingRoomDatabase.getDatabase(androidContext()).getFeelingDao() }
    factory { GetLastFeelingAnsweredCounter(get()) }
    factory { SaveFeelingHistoryUseCase(get()) }
    factory { ManageFeelingConfigurationUseCase(get(), get()) }
    single(definition = FeelingNotificationManagerDefinition)
    // Both schedulers are singles built on the application context, with two dependencies each
    // resolved by type.
    single { DailyNotificationScheduler(get(), get(), androidContext()) }
    single { BlackListNotificationScheduler(get(), get(), androidContext()) }
    viewModel(definition = FeelingDialogViewModelFactory)
    viewModel(definition = FeelingPrayDialogViewModelFactory)
    viewModel(definition = FeelingTestimonyViewModelFactory)
    viewModel(definition = FeelingContentViewModelFactory)
    viewModel(definition = FeelingGoodViewModelFactory)
    viewModel(definition = FeelingSuccessViewModelFactory)
    factory { GetFeelingHistoryUseCase(get()) }
    // FeelingHistoryViewModel is built inline, and its two arguments are resolved from its
    // constructor's parameter types.
    viewModel { FeelingHistoryViewModel(get(), get()) }
}
