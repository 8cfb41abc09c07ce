/*
 * Koin definition that constructs AppSettingsRepository; get() resolves its one constructor
 * argument by its parameter type.
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import p7.AppSettingsRepository

internal val AppSettingsRepositoryDefinition: Definition<AppSettingsRepository> = { AppSettingsRepository(get()) }
