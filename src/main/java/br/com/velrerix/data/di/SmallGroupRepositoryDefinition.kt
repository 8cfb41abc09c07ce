package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.smallgroup.SmallGroupRemoteDataSourceImpl
import br.com.velrerix.data.repository.SmallGroupRepositoryImpl
import kotlinx.coroutines.u0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mapping.ItemListMapper
import repositories.SmallGroupRepository
import paging.PagedListMapper
import paging.PagingStrategy
import smallgroupmapping.ModelMapper

/**
 * Builds the small group repository; only the remote source and the mapper of each page item come
 * from the scope.
 */
internal object SmallGroupRepositoryDefinition : (Scope, ParametersHolder) -> SmallGroupRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SmallGroupRepository {
        // u0_2.b() is passed as the final argument, as in the preach and terms of use definitions.
        return SmallGroupRepositoryImpl(
            SmallGroupRemoteDataSourceImpl(scope.get()),
            PagedListMapper(PagingStrategy(), ItemListMapper(scope.get<ModelMapper>())),
            u0_2.b()
        )
    }
}
