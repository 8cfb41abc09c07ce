/*
 * Creates a ChangeEmailUseCase whose repository comes from the Koin scope; the factory reads no
 * call parameters, so callers need pass none.
 */
package br.com.velrerix.domain.di

import x6.ChangeEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeEmailUseCaseDefinition : (Scope, ParametersHolder) -> ChangeEmailUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeEmailUseCase {
        return ChangeEmailUseCase(repository = scope.get())
    }
}
