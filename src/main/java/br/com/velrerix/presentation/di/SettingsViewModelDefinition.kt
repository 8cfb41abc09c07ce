/*
 * Koin definition function that builds a SettingsViewModel from a single scope lookup.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.settings.home.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * The dependency's type is inferred from the constructor, and passed parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = SettingsViewModel(scope.get())
}
