/*
 * Returns a new SettingsSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.SettingsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition43 : Function2<Scope, ParametersHolder, SettingsSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SettingsSource = SettingsSource()
}
