/*
 * Koin definition function that constructs a new EntityMapper typed Any to Any on each invocation,
 * using neither the scope nor the parameters.
 */
package br.com.velrerix.data.di

import datamappers.EntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EntityMapperFactory : Function2<Scope, ParametersHolder, EntityMapper<*, *>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EntityMapper<Any, Any>()
}
