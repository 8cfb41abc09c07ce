/*
 * Builds a ProfileUpdater with no arguments, so neither the Koin scope nor the passed parameters
 * are consulted.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.profile.ProfileUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object ProfileUpdaterDefinition : (Scope, ParametersHolder) -> ProfileUpdater {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileUpdater = ProfileUpdater()
}
