/*
 * Wires the download screens with Koin: the service, the response mappers, the repository, the
 * flow use cases and four view models. The mappers and the repository are shared singles. The use
 * cases are factories, so each view model gets new ones.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.DownloadFolderResponseToEntityMapperFactory
import br.com.velrerix.data.di.DownloadRepositoryDefinition
import br.com.velrerix.data.network.service.DownloadService
import br.com.velrerix.domain.di.ListDownloadsFlowUseCaseDefinition
import br.com.velrerix.domain.usecase.download.CountDownloadFlowUseCase
import br.com.velrerix.domain.usecase.download.DownloadDetailFlowUseCase
import br.com.velrerix.domain.usecase.download.ListCategoriesFlowUseCase
import downloadmapping.DownloadCategoryResponseToEntityMapper
import downloadmapping.DownloadFolderContentResponseToEntityMapper
import downloadmapping.DownloadResponseToEntityMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.DownloadRepository

/** The church's files: folders, search by words and categories, detail, the count of each download and the plans' limit. */
val downloadModule = module {
    single { ServiceFactory.create(DownloadService::class.java) }
    single { DownloadResponseToEntityMapper() }
    single { DownloadCategoryResponseToEntityMapper() }
    single(definition = DownloadFolderResponseToEntityMapperFactory)
    // The second argument is pinned to DownloadResponseToEntityMapper by an explicit type, while
    // the first is resolved from the constructor's parameter type.
    single { DownloadFolderContentResponseToEntityMapper(get(), get<DownloadResponseToEntityMapper>()) }
    single<DownloadRepository>(definition = DownloadRepositoryDefinition)

    factory(definition = ListDownloadsFlowUseCaseDefinition)
    // Each use case takes one dependency, which Koin resolves from the constructor's parameter
    // type.
    factory { ListCategoriesFlowUseCase(get()) }
    factory { CountDownloadFlowUseCase(get()) }
    factory { DownloadDetailFlowUseCase(get()) }

    // Each view model is built by its own definition and is scoped to the screen that requests it.
    viewModel(definition = DownloadHomeViewModelFactory)
    viewModel(definition = DownloadListViewModelFactory)
    viewModel(definition = DownloadDetailViewModelFactory)
    viewModel(definition = DownloadLimitViewModelFactory)
}
