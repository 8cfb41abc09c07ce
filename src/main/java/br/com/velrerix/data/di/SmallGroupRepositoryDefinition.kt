/*
 * Koin definition that builds a SmallGroupRepositoryImpl from a remote data source, a paged mapper
 * and the IO dispatcher.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.smallgroup.SmallGroupRemoteDataSourceImpl
import br.com.velrerix.data.repository.SmallGroupRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mapping.ItemListMapper
import repositories.SmallGroupRepository
import paging.PagedListMapper
import paging.PagingStrategy
import smallgroupmapping.ModelMapper

internal object SmallGroupRepositoryDefinition : (Scope, ParametersHolder) -> SmallGroupRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SmallGroupRepository {
        // The ModelMapper from the scope is wrapped in ItemListMapper and then in PagedListMapper
        // with a new PagingStrategy. The data source's argument type is inferred from its
        // constructor.
        return SmallGroupRepositoryImpl(
            SmallGroupRemoteDataSourceImpl(scope.get()),
            PagedListMapper(PagingStrategy(), ItemListMapper(scope.get<ModelMapper>())),
            Dispatchers.IO
        )
    }
}
