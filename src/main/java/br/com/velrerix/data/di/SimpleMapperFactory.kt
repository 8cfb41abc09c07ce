/*
 * Koin definition function that constructs a new SimpleMapper, which takes no type arguments,
 * ignoring both scope and parameters.
 */
package br.com.velrerix.data.di

import datamappers.SimpleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SimpleMapperFactory : Function2<Scope, ParametersHolder, SimpleMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SimpleMapper()
}
