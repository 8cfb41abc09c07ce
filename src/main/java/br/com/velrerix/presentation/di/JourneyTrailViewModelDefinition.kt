/*
 * Koin definition function that builds a JourneyTrailViewModel from a single scope lookup.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.journey.screens.home.JourneyTrailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JourneyTrailViewModelDefinition : Function2<Scope, ParametersHolder, JourneyTrailViewModel> {
    /**
     * The dependency's type is inferred from the constructor, and passed parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = JourneyTrailViewModel(scope.get())
}
