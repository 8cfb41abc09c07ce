package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.NewsRepositoryDefinition
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.domain.di.UseCaseWrapperADefinition
import br.com.velrerix.domain.di.UseCaseWrapperBDefinition
import br.com.velrerix.domain.di.UseCaseWrapperCDefinition
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.NewsRepository

/** News: the list and the item in full. */
val newsModule = module {
    single { ServiceFactory.create(NewsService::class.java) }
    single<NewsRepository>(definition = NewsRepositoryDefinition)
    factory(definition = UseCaseWrapperADefinition)
    factory(definition = UseCaseWrapperBDefinition)
    factory(definition = UseCaseWrapperCDefinition)
    viewModel(definition = NewsViewModelFactory)
    viewModel(definition = NewsDetailViewModelFactory)
}
