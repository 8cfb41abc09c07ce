/*
 * Koin definition function that returns a newly constructed RequestMapper typed Any to Any,
 * ignoring the scope and the parameters it receives.
 */
package br.com.velrerix.data.di

import apimappers.RequestMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestMapperFactory : Function2<Scope, ParametersHolder, RequestMapper<*, *>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = RequestMapper<Any, Any>()
}
