/*
 * Returns a new ListSource built with no arguments, and ignores the Koin scope and the parameters
 * passed to the definition.
 */
package br.com.velrerix.data.di

import j4.ListSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition35 : Function2<Scope, ParametersHolder, ListSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ListSource = ListSource()
}
