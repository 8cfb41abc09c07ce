/*
 * Returns a new RemoteSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.RemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition47 : Function2<Scope, ParametersHolder, RemoteSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RemoteSource = RemoteSource()
}
