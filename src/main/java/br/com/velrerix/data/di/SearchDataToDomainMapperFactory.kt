/*
 * Koin definition function that constructs a SearchDataToDomainMapper with type argument Any on
 * every invocation, without resolving anything from the scope or reading parameters.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nomenclature.mapping.SearchDataToDomainMapper

internal object SearchDataToDomainMapperFactory : Function2<Scope, ParametersHolder, SearchDataToDomainMapper<*>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SearchDataToDomainMapper<Any>()
}
