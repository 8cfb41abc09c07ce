/*
 * Koin definition that builds a JourneyRepositoryImpl from a remote data source and an
 * ItemListWrapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.journey.JourneyRemoteDataSourceImpl
import br.com.velrerix.data.repository.JourneyRepositoryImpl
import journeymapping.JourneyTrailMapper
import mapping.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.JourneyRepository
import paging.ItemListWrapper

internal object JourneyRepositoryDefinition : (Scope, ParametersHolder) -> JourneyRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JourneyRepository {
        // Only two values come from the scope: the remote data source's argument, whose type is
        // inferred, and the JourneyTrailMapper, which is wrapped in ItemListMapper and then in
        // ItemListWrapper.
        return JourneyRepositoryImpl(JourneyRemoteDataSourceImpl(scope.get()), ItemListWrapper(ItemListMapper(scope.get<JourneyTrailMapper>())))
    }
}
