/*
 * Koin definition building GetUserUseCase from repository.UserRepository, imported under the alias
 * UserRepository2; the alias only renames the type within this file.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.GetUserUseCase
import org.koin.core.definition.Definition
import repository.UserRepository as UserRepository2

internal val getUserUseCaseDefinition: Definition<GetUserUseCase> = { GetUserUseCase(get<UserRepository2>()) }
