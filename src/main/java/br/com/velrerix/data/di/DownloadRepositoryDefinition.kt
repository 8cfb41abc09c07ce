package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.download.DownloadRemoteDataSourceImpl
import br.com.velrerix.data.network.service.DownloadService
import br.com.velrerix.data.repository.DownloadRepositoryImpl
import download.DownloadFolderMapper
import download.DownloadFolderResponseToEntityMapper
import download.DownloadMapper
import download.DownloadPagedMapper
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.DownloadRepository

/**
 * Koin definition for the download repository. The four mappers must already be registered in the
 * scope, or resolution fails here.
 */
internal object DownloadRepositoryDefinition : Function2<Scope, ParametersHolder, DownloadRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadRepository {
        // Dispatchers.IO is passed in rather than chosen inside the repository, so a test can swap
        // the dispatcher.
        return DownloadRepositoryImpl(
            remoteDataSource = DownloadRemoteDataSourceImpl(scope.get<DownloadService>()),
            downloadMapper = scope.get<DownloadMapper>(),
            downloadFolderMapper = scope.get<DownloadFolderResponseToEntityMapper>(),
            folderMapper = scope.get<DownloadFolderMapper>(),
            pagedMapper = scope.get<DownloadPagedMapper>(),
            dispatcher = Dispatchers.IO
        )
    }
}
