/*
 * Koin definition that builds FeelingCheckInUseCase; each of its two constructor arguments is
 * resolved separately by type.
 */
package br.com.velrerix.domain.di

import usecase.FeelingCheckInUseCase
import org.koin.core.definition.Definition

internal val FeelingCheckInUseCaseDefinition: Definition<FeelingCheckInUseCase> = { FeelingCheckInUseCase(get(), get()) }
