/*
 * Koin definition for UnlinkUserFlowUseCase, backed by the same aliased repository.UserRepository
 * type that GetUserUseCase and UnlinkUserUseCase receive.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UnlinkUserFlowUseCase
import org.koin.core.definition.Definition
import repository.UserRepository as UserRepository2

internal val unlinkUserFlowUseCaseDefinition: Definition<UnlinkUserFlowUseCase> = { UnlinkUserFlowUseCase(get<UserRepository2>()) }
