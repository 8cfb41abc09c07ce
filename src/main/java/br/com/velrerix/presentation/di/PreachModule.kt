/*
 * Registers the preaches in Koin. The service, mappers and repositories are singles shared by all
 * consumers. The use cases for lists, series, detail and audio are created on each injection, and
 * each screen has its own view model. Search history has its own mappers and repository that
 * follow the same pattern. All lookups go by type, so each use case's get() picks the repository
 * that matches its parameter.
 */
package br.com.velrerix.presentation.di

import app.nomenclature.mapping.SearchDataToDomainMapper
import app.nomenclature.mapping.SearchDomainToDataMapper
import app.service.ServiceFactory
import br.com.velrerix.data.di.PreachRepositoryDefinition
import br.com.velrerix.data.di.SearchRepositoryDefinition
import br.com.velrerix.data.network.service.PreachService
import br.com.velrerix.domain.usecase.search.GetSearchesUseCase
import br.com.velrerix.domain.usecase.search.SaveSearchUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import preach.GetPreachAudioUseCase
import preach.GetPreachDetailUseCase
import preach.GetPreachSeriesDetailUseCase
import preach.ListPreachCategoriesUseCase
import preach.ListPreachSeriesUseCase
import preach.ListPreachesUseCase
import preach.PreachAudioRepository
import preach.PreachListFlowUseCase
import preachmapping.PreachCategoryResponseMapper
import preachmapping.PreachResponseMapper
import preachmapping.RequestMapper
import preachmapping.ResponseMapper
import preachrepository.PreachSendRepository
import preachseries.PreachSeriesListRepository
import repositories.PreachRepository
import repositories.SearchRepository
import settings.AppSettingsRepository

/**
 * The preaches: categories, series, preaches, their detail and the reports of what the member played; the member's
 * latest searches (the search database, which the downloads share).
 */
val preachModule = module {
    single { ServiceFactory.create(PreachService::class.java) }
    single { PreachResponseMapper() }
    // Takes another definition by type, so its mapper dependency must be registered; as a single,
    // it is built once, on first use.
    single { PreachCategoryResponseMapper(get()) }
    single { RequestMapper() }
    single { ResponseMapper() }
    // bind makes this one PreachRepository instance also answer requests for
    // PreachSeriesListRepository, so both kinds of consumer share it.
    single<PreachRepository>(definition = PreachRepositoryDefinition) bind PreachSeriesListRepository::class
    single { PreachSendRepository(get()) }
    // Holds the application context given at Koin startup; as a single, it lives as long as the
    // container does.
    single { PreachAudioRepository(androidContext()) }
    // This is settings.AppSettingsRepository, a different class from the p7.AppSettingsRepository
    // that the donation options take, so the two keys do not clash.
    single { AppSettingsRepository() }
    single { SearchDataToDomainMapper() }
    single { SearchDomainToDataMapper() }
    single<SearchRepository>(definition = SearchRepositoryDefinition)
    factory { SaveSearchUseCase(get()) }
    factory { GetSearchesUseCase(get()) }

    factory { ListPreachCategoriesUseCase(get()) }
    factory { ListPreachSeriesUseCase(get()) }
    factory { ListPreachesUseCase(get()) }
    factory { PreachListFlowUseCase(get()) }
    factory { GetPreachDetailUseCase(get()) }
    factory { GetPreachSeriesDetailUseCase(get()) }
    factory { GetPreachAudioUseCase(get()) }

    viewModel(definition = PreachHomeViewModelFactory)
    viewModel(definition = PreachSeriesListViewModelFactory)
    viewModel(definition = PreachSeriesHighlightedListViewModelFactory)
    viewModel(definition = PreachListViewModelFactory)
    viewModel(definition = PreachSeriesDetailViewModelFactory)
    viewModel(definition = PreachDetailViewModelFactory)
    viewModel(definition = PreachTextViewModelFactory)
    viewModel(definition = PreachDetailAudioViewModelFactory)
    viewModel(definition = PreachSeriesFilterViewModelFactory)
    viewModel(definition = PreachSeriesSearchViewModelFactory)
}
