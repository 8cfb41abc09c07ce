/*
 * Koin definition function that returns a newly constructed ResponseMapper with its single type
 * argument Any, ignoring the scope and parameters.
 */
package br.com.velrerix.data.di

import apimappers.ResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResponseMapperFactory : Function2<Scope, ParametersHolder, ResponseMapper<*>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ResponseMapper<Any>()
}
