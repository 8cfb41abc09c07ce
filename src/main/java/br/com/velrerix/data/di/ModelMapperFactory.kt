/*
 * Each invocation of this Koin definition function constructs a fresh ModelMapper typed Any to
 * Any, reading neither scope nor parameters.
 */
package br.com.velrerix.data.di

import modelmappers.ModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelMapperFactory : Function2<Scope, ParametersHolder, ModelMapper<*, *>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ModelMapper<Any, Any>()
}
