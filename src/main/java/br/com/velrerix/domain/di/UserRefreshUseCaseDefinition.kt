package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UserRefreshUseCase
import org.koin.core.definition.Definition
import repository.UserRepository as UserRepository2

/**
 * Shares the UserRepository2 binding with the other user use cases.
 */
internal val userRefreshUseCaseDefinition: Definition<UserRefreshUseCase> = { UserRefreshUseCase(get<UserRepository2>()) }
