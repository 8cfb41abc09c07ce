/*
 * Each invocation of this Koin definition function constructs a fresh MapperImpl typed Any to Any,
 * reading neither scope nor parameters.
 */
package br.com.velrerix.data.di

import datamappers.MapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperImplFactory : Function2<Scope, ParametersHolder, MapperImpl<*, *>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = MapperImpl<Any, Any>()
}
