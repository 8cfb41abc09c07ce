package br.com.velrerix.domain.di

import email.ChangeEmailTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChangeEmailTokenRepository around a repository resolved by type from the scope; injection
 * parameters are never consulted here.
 */
private object ChangeEmailTokenRepositoryDefinition : (Scope, ParametersHolder) -> ChangeEmailTokenRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeEmailTokenRepository {
        return ChangeEmailTokenRepository(repository = scope.get())
    }
}
