/*
 * Builds a CompositeMapper as a Koin definition function, resolving a RemoteSource and a
 * LocalSource from the given scope and wrapping each in MapperWrapper.
 */
package br.com.velrerix.data.di

import datamappers.CompositeMapper
import datamappers.LocalSource
import datamappers.RemoteSource
import mapperbase.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompositeMapperFactory : Function2<Scope, ParametersHolder, CompositeMapper<*, *>> {
    /**
     * The parameters holder is never read, and resolution fails if the scope cannot supply either
     * source.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CompositeMapper<Any, Any>(
        mapper = MapperWrapper(scope.get<RemoteSource<*, *>>()),
        inverseMapper = MapperWrapper(scope.get<LocalSource<*, *>>()),
    )
}
