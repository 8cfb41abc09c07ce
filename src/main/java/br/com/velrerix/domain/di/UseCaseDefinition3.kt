/*
 * Builds a RepositoryAccessor wrapping the ChurchRepository resolved from the Koin scope; invoke
 * constructs a new accessor each time it is called.
 */
package br.com.velrerix.domain.di

import app.institutional.RepositoryAccessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.ChurchRepository

internal data object UseCaseDefinition3: Function2<Scope, ParametersHolder, RepositoryAccessor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryAccessor {
        return RepositoryAccessor(
            scope.get<ChurchRepository>()
        )
    }
}
