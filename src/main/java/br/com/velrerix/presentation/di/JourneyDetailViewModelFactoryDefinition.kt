/*
 * Koin definition function that creates a JourneyDetailViewModelFactory with no arguments.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.journey.screens.detail.JourneyDetailViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JourneyDetailViewModelFactoryDefinition : Function2<Scope, ParametersHolder, JourneyDetailViewModelFactory> {
    /**
     * Scope and parameters are unused, so resolving this needs no other registered dependency.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = JourneyDetailViewModelFactory()
}
