/*
 * Creates a PairMapper for Koin, taking the forward mapper from the scope's RemoteSource and the
 * inverse mapper from its LocalSource, both in MapperWrapper.
 */
package br.com.velrerix.data.di

import datamappers.LocalSource
import datamappers.PairMapper
import datamappers.RemoteSource
import mapperbase.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PairMapperFactory : Function2<Scope, ParametersHolder, PairMapper<*, *>> {
    /**
     * Both sources must be resolvable from the scope or this call fails, and the parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PairMapper<Any, Any>(
        mapper = MapperWrapper(scope.get<RemoteSource<*, *>>()),
        inverseMapper = MapperWrapper(scope.get<LocalSource<*, *>>()),
    )
}
