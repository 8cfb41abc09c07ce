/*
 * Registers in Koin the account-migration screens and the use cases they need, each use case
 * rebuilt on every injection.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.di.getUserUseCaseDefinition
import br.com.velrerix.domain.usecase.user.EmailRedefinitionTokenUseCase
import br.com.velrerix.domain.usecase.user.MigrateAccountUseCase
import br.com.velrerix.presentation.user.migrate_account.MigrateAccountDialogViewModel
import br.com.velrerix.presentation.user.migrate_account.MigrateFacebookAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Login and account: moving a Google or Facebook account to an e-mail and password (the user repository is settings'). */
val loginModule = module {
    factory(definition = getUserUseCaseDefinition)
    factory { MigrateAccountUseCase(get()) }
    factory { EmailRedefinitionTokenUseCase(get()) }
    viewModel { MigrateAccountDialogViewModel(get()) }
    // Its three dependencies resolve from the container by the types of the constructor
    // parameters.
    viewModel { MigrateFacebookAccountViewModel(get(), get(), get()) }
}
