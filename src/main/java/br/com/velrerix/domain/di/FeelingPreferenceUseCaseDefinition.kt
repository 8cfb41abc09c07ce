/*
 * Koin definition that builds FeelingPreferenceUseCase, with its one constructor dependency
 * resolved from the container through get().
 */
package br.com.velrerix.domain.di

import b7.FeelingPreferenceUseCase
import org.koin.core.definition.Definition

internal val FeelingPreferenceUseCaseDefinition: Definition<FeelingPreferenceUseCase> = { FeelingPreferenceUseCase(get()) }
