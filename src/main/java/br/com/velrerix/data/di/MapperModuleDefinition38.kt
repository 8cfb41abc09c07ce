/*
 * Returns a new SearchSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.SearchSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition38 : Function2<Scope, ParametersHolder, SearchSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchSource = SearchSource()
}
