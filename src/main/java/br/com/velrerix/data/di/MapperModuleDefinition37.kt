/*
 * Returns a new PagingSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.PagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition37 : Function2<Scope, ParametersHolder, PagingSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PagingSource = PagingSource()
}
