/*
 * Supplies Koin with a new ChangeEmailTokenRepository on each invoke, resolving its repository
 * argument from the scope by type and ignoring the parameters.
 */
package br.com.velrerix.domain.di

import x6.ChangeEmailTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeEmailTokenRepositoryDefinition : (Scope, ParametersHolder) -> ChangeEmailTokenRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeEmailTokenRepository {
        return ChangeEmailTokenRepository(repository = scope.get())
    }
}
