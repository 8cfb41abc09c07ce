package br.com.velrerix.domain.di

import usecase.AccountDeletionRepository
import org.koin.core.definition.Definition

/**
 * settingsRepository is resolved by type; the name only binds the argument.
 */
internal val accountDeletionRepositoryDefinition: Definition<AccountDeletionRepository> = {
    AccountDeletionRepository(
        repository = get()
    )
}
