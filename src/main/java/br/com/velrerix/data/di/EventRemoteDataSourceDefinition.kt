/*
 * Tells Koin how to build an EventRemoteDataSource: each invoke wraps the EventService resolved
 * from the scope in a new EventRemoteDataSourceImpl and ignores the parameters.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.EventRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.EventRemoteDataSource
import br.com.velrerix.data.network.service.EventService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, EventRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventRemoteDataSource {
        return EventRemoteDataSourceImpl(scope.get<EventService>())
    }
}
