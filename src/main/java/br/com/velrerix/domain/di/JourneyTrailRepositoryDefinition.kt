/*
 * Koin definition that creates a JourneyTrailRepository on top of the JourneyRepository resolved
 * from the container.
 */
package br.com.velrerix.domain.di

import e7.JourneyTrailRepository
import org.koin.core.definition.Definition
import repositories.JourneyRepository

internal val journeyTrailRepositoryDefinition: Definition<JourneyTrailRepository> = { JourneyTrailRepository(get<JourneyRepository>()) }
