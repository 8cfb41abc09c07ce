/*
 * Supplies Koin with a DownloadRepository. The object is a (Scope, ParametersHolder) function,
 * which is the shape Koin uses for a definition. Each invoke builds a DownloadRepositoryImpl from
 * the DownloadService and four mappers resolved from the scope, plus the IO dispatcher.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.download.DownloadRemoteDataSourceImpl
import br.com.velrerix.data.network.service.DownloadService
import br.com.velrerix.data.repository.DownloadRepositoryImpl
import downloadmapping.DownloadCategoryResponseToEntityMapper
import downloadmapping.DownloadFolderContentResponseToEntityMapper
import downloadmapping.DownloadFolderResponseToEntityMapper
import downloadmapping.DownloadResponseToEntityMapper
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.DownloadRepository

internal object DownloadRepositoryDefinition : Function2<Scope, ParametersHolder, DownloadRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadRepository {
        // The remote data source is built here around the resolved DownloadService instead of
        // being fetched from the scope. The dispatcher is fixed to Dispatchers.IO, so Koin cannot
        // swap it.
        return DownloadRepositoryImpl(
            downloadRemoteDataSource = DownloadRemoteDataSourceImpl(scope.get<DownloadService>()),
            downloadResponseToEntityMapper = scope.get<DownloadResponseToEntityMapper>(),
            downloadFolderResponseToEntityMapper = scope.get<DownloadFolderResponseToEntityMapper>(),
            downloadCategoryResponseToEntityMapper = scope.get<DownloadCategoryResponseToEntityMapper>(),
            downloadFolderContentResponseToEntityMapper = scope.get<DownloadFolderContentResponseToEntityMapper>(),
            dispatcher = Dispatchers.IO
        )
    }
}
