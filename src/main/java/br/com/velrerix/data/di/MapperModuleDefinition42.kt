/*
 * Returns a new ProfileSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.ProfileSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition42 : Function2<Scope, ParametersHolder, ProfileSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileSource = ProfileSource()
}
