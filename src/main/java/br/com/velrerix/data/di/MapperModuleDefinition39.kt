/*
 * Returns a new StateSource built with no arguments, and ignores the Koin scope and the parameters
 * passed to the definition.
 */
package br.com.velrerix.data.di

import j4.StateSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition39 : Function2<Scope, ParametersHolder, StateSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StateSource = StateSource()
}
