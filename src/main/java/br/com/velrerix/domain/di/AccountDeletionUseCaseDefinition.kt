package br.com.velrerix.domain.di

import usecase.AccountDeletionUseCase
import org.koin.core.definition.Definition

/**
 * Renaming settingsRepository in the constructor breaks this named argument.
 */
internal val accountDeletionUseCaseDefinition: Definition<AccountDeletionUseCase> = {
    AccountDeletionUseCase(repository = get())
}
