/*
 * Koin definition that builds a GetHomeUseCase from the HomeRepository2 the container resolves
 * each time the definition runs.
 */
package br.com.velrerix.domain.di

import app.live.usecase.GetHomeUseCase
import org.koin.core.definition.Definition
import repositories.HomeRepository2

internal val getHomeUseCaseDefinition: Definition<GetHomeUseCase> = { GetHomeUseCase(get<HomeRepository2>()) }
