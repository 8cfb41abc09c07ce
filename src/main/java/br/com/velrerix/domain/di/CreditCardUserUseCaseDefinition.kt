/*
 * Koin definition that creates CreditCardUserUseCase, passing the dependency resolved from the
 * container as its userRepository named argument.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.CreditCardUserUseCase
import org.koin.core.definition.Definition

internal val creditCardUserUseCaseDefinition: Definition<CreditCardUserUseCase> = {
    CreditCardUserUseCase(
        userRepository = get()
    )
}
