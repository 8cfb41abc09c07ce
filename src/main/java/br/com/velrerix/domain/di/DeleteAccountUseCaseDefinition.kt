package br.com.velrerix.domain.di

import usecase.DeleteAccountUseCase
import org.koin.core.definition.Definition

/**
 * repository is resolved by type; the name only binds the argument.
 */
internal val deleteAccountUseCaseDefinition: Definition<DeleteAccountUseCase> = {
    DeleteAccountUseCase(
        repository = get()
    )
}
