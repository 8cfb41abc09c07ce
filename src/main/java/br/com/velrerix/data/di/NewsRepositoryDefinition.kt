/*
 * Tells Koin how to build a NewsRepository from the resolved NewsService, a paged mapper over
 * NewsItemMapper and a NewsLocalDataSource.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.news.NewsRemoteDataSourceImpl
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.data.repository.NewsRepositoryImpl
import mapping.ItemListMapper
import news.NewsItemMapper
import news.NewsLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paging.PagedListMapper
import paging.PagingStrategy
import repository.NewsRepository

internal object NewsRepositoryDefinition : Function2<Scope, ParametersHolder, NewsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsRepository {
        // NewsLocalDataSource is created inside each invoke, so repositories built by separate
        // calls do not share it. The ItemListMapper here comes from the mapping package, not the
        // mapper package used by the other definitions.
        return NewsRepositoryImpl(
            NewsRemoteDataSourceImpl(scope.get<NewsService>()),
            PagedListMapper(
                PagingStrategy(),
                ItemListMapper(NewsItemMapper())
            ),
            NewsLocalDataSource()
        )
    }
}
