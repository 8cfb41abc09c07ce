/*
 * Supplies Koin with a ShareRepository that wraps the resolved ShareService in a
 * ShareRemoteDataSourceImpl and pairs it with a response-to-entity mapper and a request mapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.share.ShareRemoteDataSourceImpl
import br.com.velrerix.data.network.service.ShareService
import br.com.velrerix.data.repository.ShareRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ShareRepository
import share.ShareContentResponseToEntityMapper
import share.ShareRequestMapper

internal object ShareRepositoryDefinition : Function2<Scope, ParametersHolder, ShareRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareRepository {
        // Arguments are positional, so their order must follow the ShareRepositoryImpl
        // constructor, and both mappers are new instances on every call.
        return ShareRepositoryImpl(
            ShareRemoteDataSourceImpl(scope.get<ShareService>()),
            ShareContentResponseToEntityMapper(),
            ShareRequestMapper()
        )
    }
}
