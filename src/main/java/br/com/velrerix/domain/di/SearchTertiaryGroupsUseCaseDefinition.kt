/*
 * Builds SearchTertiaryGroupsUseCase with the report repository Koin resolves by type.
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import usecase.SearchTertiaryGroupsUseCase

internal val searchTertiaryGroupsUseCaseDefinition: Definition<SearchTertiaryGroupsUseCase> = { SearchTertiaryGroupsUseCase(reportRepository = get()) }
