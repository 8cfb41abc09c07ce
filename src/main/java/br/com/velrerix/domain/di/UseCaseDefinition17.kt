/*
 * Builds a UserUseCase by resolving its one UserRepository from the given Koin scope; resolution
 * throws Koin's lookup error if none is registered.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import br.com.velrerix.domain.usecase.user.UserUseCase
import repository.UserRepository

internal data object UseCaseDefinition17: Function2<Scope, ParametersHolder, UserUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserUseCase {
        return UserUseCase(
            scope.get<UserRepository>()
        )
    }
}
