/*
 * Koin definition function that constructs a SearchDomainToDataMapper with type argument Any on
 * every invocation, without resolving anything from the scope or reading parameters.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.nomenclature.mapping.SearchDomainToDataMapper

internal object SearchDomainToDataMapperFactory : Function2<Scope, ParametersHolder, SearchDomainToDataMapper<*>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SearchDomainToDataMapper<Any>()
}
