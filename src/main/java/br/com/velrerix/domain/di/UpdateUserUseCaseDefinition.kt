/*
 * Koin definition that constructs UpdateUserUseCase, with its only argument resolved from the
 * container by type.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import org.koin.core.definition.Definition

internal val updateUserUseCaseDefinition: Definition<UpdateUserUseCase> = { UpdateUserUseCase(get()) }
