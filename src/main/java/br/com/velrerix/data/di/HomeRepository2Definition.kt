/*
 * Function that returns a Koin definition for HomeRepository2, backed by LiveRepositoryImpl with a
 * live remote data source and live mappers assembled inline.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.live.LiveRemoteDataSourceImpl
import br.com.velrerix.data.repository.LiveRepositoryImpl
import live.LiveDataMapper
import live.LiveItemWrapper
import live.LiveReactionMapper
import live.LiveSourceMapper
import mapper.ItemListMapper
import mapper.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paging.PagedListMapper
import paging.PagingStrategy
import repositories.HomeRepository2

/**
 * Each call of this function yields a new lambda, and each run of that lambda builds new mappers.
 * The first scope.get() fills LiveRepositoryImpl's first parameter by its type. LiveReactionMapper
 * receives two list mappers built around LiveSourceMapper, and a matching paged mapper is also
 * passed separately.
 */
@Suppress("FunctionName")
fun HomeRepository2Definition() : (Scope, ParametersHolder) -> HomeRepository2 = { scope, params ->
    LiveRepositoryImpl(
        scope.get(),
        LiveRemoteDataSourceImpl(
            liveService = scope.get(),
        ),
        LiveReactionMapper(
            liveReactionMapper = ItemListMapper(
                LiveItemWrapper(
                    MapperWrapper(
                        LiveSourceMapper()
                    )
                )
            ),
            liveSourceMapper = PagedListMapper(PagingStrategy(), ItemListMapper(LiveSourceMapper()))
        ),
        PagedListMapper(PagingStrategy(), ItemListMapper(LiveSourceMapper())),
        LiveDataMapper()
    )
}
