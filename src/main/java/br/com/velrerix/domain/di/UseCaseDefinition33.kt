/*
 * Returns a new EmptyUseCase on each invoke without resolving anything from the scope, so it needs
 * no other registration.
 */
package br.com.velrerix.domain.di

import events.EmptyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object UseCaseDefinition33 : Function2<Scope, ParametersHolder, EmptyUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyUseCase {
        return EmptyUseCase()
    }
}
