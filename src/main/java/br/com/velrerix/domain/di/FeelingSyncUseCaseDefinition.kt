/*
 * Koin definition that constructs FeelingSyncUseCase with a single constructor argument resolved
 * from the container.
 */
package br.com.velrerix.domain.di

import usecase.FeelingSyncUseCase
import org.koin.core.definition.Definition

internal val FeelingSyncUseCaseDefinition: Definition<FeelingSyncUseCase> = { FeelingSyncUseCase(get()) }
