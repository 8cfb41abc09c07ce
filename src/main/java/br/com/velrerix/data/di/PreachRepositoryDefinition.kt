/*
 * Koin definition that builds a PreachRepositoryImpl from local and remote data sources, a
 * SoundCloudTokenStorage, several mappers and the IO dispatcher. Values are built into locals
 * first and then passed positionally, so the argument list must match the constructor's parameter
 * order.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.preach.PreachLocalDataSourceImpl
import br.com.velrerix.data.data_sources.preach.PreachRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.user.SoundCloudTokenStorage
import br.com.velrerix.data.repository.PreachRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preachmapping.PreachCategoryResponseMapper
import preachmapping.PreachResponseMapper
import preachmapping.RequestMapper
import preachmapping.ResponseMapper
import repositories.PreachRepository
import paging.PagedListMapper
import paging.PagingStrategy
import mapping.ItemListMapper

internal object PreachRepositoryDefinition : (Scope, ParametersHolder) -> PreachRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreachRepository {
        // The local data source and the token storage take no arguments and are created new on
        // every invocation.
        val localDataSource = PreachLocalDataSourceImpl()
        val remoteDataSource = PreachRemoteDataSourceImpl(scope.get())
        val tokenStorage = SoundCloudTokenStorage()
        // The category and preach mappers are fetched here, and again for the paged mappers,
        // through separate get calls. Whether both calls return the same instance depends on how
        // Koin registers these mappers.
        val categoryMapper = scope.get<PreachCategoryResponseMapper>()
        val preachMapper = scope.get<PreachResponseMapper>()
        val categoryPageMapper = PagedListMapper(PagingStrategy(), ItemListMapper(scope.get<PreachCategoryResponseMapper>()))
        val preachPageMapper = PagedListMapper(PagingStrategy(), ItemListMapper(scope.get<PreachResponseMapper>()))
        val chapterMapper = scope.get<ResponseMapper>()
        val requestBookMapper = PagedListMapper(PagingStrategy(), ItemListMapper(scope.get<RequestMapper>()))

        return PreachRepositoryImpl(
            localDataSource,
            remoteDataSource,
            tokenStorage,
            categoryMapper,
            preachMapper,
            categoryPageMapper,
            preachPageMapper,
            chapterMapper,
            requestBookMapper,
            Dispatchers.IO
        )
    }
}
