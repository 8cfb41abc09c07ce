/*
 * Creates a ListRepository from two scope lookups. The SearchSource is passed unchanged, while the
 * RemoteSource is wrapped in an ItemListMapper to act as the searchMapper.
 */
package br.com.velrerix.data.di

import j4.ListRepository
import j4.RemoteSource
import j4.SearchSource
import o3.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both SearchSource and RemoteSource must be resolvable in the Koin scope when this is invoked;
 * the parameters argument is never read.
 */
object MapperModuleDefinition36 : Function2<Scope, ParametersHolder, ListRepository> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListRepository =
        ListRepository(
            searchSource = scope.get<SearchSource>(clazz = SearchSource::class, qualifier = null, parameters = null),
            searchMapper =
                ItemListMapper(
                    block = scope.get<RemoteSource>(clazz = RemoteSource::class, qualifier = null, parameters = null),
                ),
        )
}
