/*
 * Registers the news, launched-feature, institutional-page and prayer-request stacks in Koin. Each
 * stack has a single service and repository, use cases rebuilt on each injection, and view models
 * scoped to their screen. Dependencies resolve by type, so a view model receives whatever
 * repository or use case is bound to its constructor's parameter types.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.data_sources.launched_feature.LaunchedFeatureRemoteDataSourceImpl
import br.com.velrerix.data.di.InstitutionalPageRepositoryDefinition
import br.com.velrerix.data.di.NewsRepositoryDefinition
import br.com.velrerix.data.di.RequestPrayerRepositoryDefinition
import br.com.velrerix.data.network.service.InstitutionalPageService
import br.com.velrerix.data.network.service.LaunchedFeatureService
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.domain.di.UseCaseDefinition3
import br.com.velrerix.domain.di.UseCaseWrapperADefinition
import br.com.velrerix.domain.di.requestPrayerUseCaseDefinition
import br.com.velrerix.presentation.prayerrequest.HomePrayerRequestViewModel
import br.com.velrerix.domain.di.UseCaseWrapperBDefinition
import br.com.velrerix.domain.di.UseCaseWrapperCDefinition
import br.com.velrerix.data.repository.LaunchedFeatureRepositoryImpl
import br.com.velrerix.domain.usecase.launched_feature.GetAppNewsUseCase
import br.com.velrerix.domain.usecase.launched_feature.GetPanelNewsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.ChurchRepository
import repository.LaunchedFeatureRepository
import repository.NewsRepository
import repository.RequestPrayerRepository

/**
 * News: the list and the item in full; what's new in the app's version and the panel's news of the day; the
 * church's institutional pages; the member's prayer request (its GeneralService comes from the home's module).
 */
val newsModule = module {
    single { ServiceFactory.create(NewsService::class.java) }
    single<NewsRepository>(definition = NewsRepositoryDefinition)
    // The three wrapper use cases are factories, so each news view model gets its own instances.
    factory(definition = UseCaseWrapperADefinition)
    factory(definition = UseCaseWrapperBDefinition)
    factory(definition = UseCaseWrapperCDefinition)
    viewModel(definition = NewsViewModelFactory)
    viewModel(definition = NewsDetailViewModelFactory)
    single { ServiceFactory.create(LaunchedFeatureService::class.java) }
    // The data source is built inline from the launched-feature service, so it is not a Koin
    // definition and cannot be injected anywhere else; only the repository is shared.
    single<LaunchedFeatureRepository> { LaunchedFeatureRepositoryImpl(LaunchedFeatureRemoteDataSourceImpl(get())) }
    factory { GetAppNewsUseCase(get()) }
    factory { GetPanelNewsUseCase(get()) }
    single { ServiceFactory.create(InstitutionalPageService::class.java) }
    // Registered under ChurchRepository, so consumers must ask for that type rather than an
    // institutional-page repository.
    single<ChurchRepository>(definition = InstitutionalPageRepositoryDefinition)
    factory(definition = UseCaseDefinition3)
    viewModel(definition = InstitutionalPageViewModelDefinition)
    single<RequestPrayerRepository>(definition = RequestPrayerRepositoryDefinition)
    factory(definition = requestPrayerUseCaseDefinition)
    // Both arguments resolve by type the first time the prayer screen asks for this view model.
    viewModel { HomePrayerRequestViewModel(get(), get()) }
}
