/*
 * Koin definition that builds RequestPrayerUseCase, handing it the RequestPrayerRepository
 * resolved from the container at creation time.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import org.koin.core.definition.Definition
import repository.RequestPrayerRepository

internal val requestPrayerUseCaseDefinition: Definition<RequestPrayerUseCase> = { RequestPrayerUseCase(get<RequestPrayerRepository>()) }
