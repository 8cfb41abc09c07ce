/*
 * Koin definition wiring GetProfileFlowUseCase to the ProfileFlowRepository that the container
 * resolves when this definition is invoked.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.profile.GetProfileFlowUseCase
import org.koin.core.definition.Definition
import repository.ProfileFlowRepository

internal val getProfileFlowUseCaseDefinition: Definition<GetProfileFlowUseCase> = { GetProfileFlowUseCase(get<ProfileFlowRepository>()) }
