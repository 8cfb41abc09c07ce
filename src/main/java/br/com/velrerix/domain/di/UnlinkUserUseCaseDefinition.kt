/*
 * Koin definition for UnlinkUserUseCase; creation fails if no repository.UserRepository definition
 * is registered in the container.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UnlinkUserUseCase
import org.koin.core.definition.Definition
import repository.UserRepository as UserRepository2

internal val unlinkUserUseCaseDefinition: Definition<UnlinkUserUseCase> = { UnlinkUserUseCase(get<UserRepository2>()) }
