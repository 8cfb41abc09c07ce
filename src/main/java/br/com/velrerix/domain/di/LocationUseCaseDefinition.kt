/*
 * Koin definition that builds LocationUseCase from the container's LocationRepository.
 */
package br.com.velrerix.domain.di

import i7.LocationUseCase
import org.koin.core.definition.Definition
import repositories.LocationRepository

internal val locationUseCaseDefinition: Definition<LocationUseCase> = { LocationUseCase(get<LocationRepository>()) }
