/*
 * Koin definition that builds a FeelingRepositoryImpl on each invocation: the remote data source
 * gets its dependency from the scope, the local data source is created with no arguments, and the
 * three mappers are resolved from the scope by explicit type. The parameters are never read.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.feeling.FeelingLocalDataSourceImpl
import br.com.velrerix.data.data_sources.feeling.FeelingRemoteDataSourceImpl
import br.com.velrerix.data.repository.FeelingRepositoryImpl
import feelingmapping.FeelingRequestMapper
import feelingmapping.FeelingResponseToEntityMapper
import feelingmapping.LatestFeelingResponseToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.FeelingRepository

internal object FeelingRepositoryDefinition : (Scope, ParametersHolder) -> FeelingRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeelingRepository {
        return FeelingRepositoryImpl(
            FeelingRemoteDataSourceImpl(scope.get()),
            FeelingLocalDataSourceImpl(),
            scope.get<FeelingResponseToEntityMapper>(),
            scope.get<FeelingRequestMapper>(),
            scope.get<LatestFeelingResponseToEntityMapper>()
        )
    }
}
