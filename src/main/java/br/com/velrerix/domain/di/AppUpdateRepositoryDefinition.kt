/*
 * Koin definition that constructs AppUpdateRepository from a single dependency the container
 * resolves by type.
 */
package br.com.velrerix.domain.di

import b7.AppUpdateRepository
import org.koin.core.definition.Definition

internal val AppUpdateRepositoryDefinition: Definition<AppUpdateRepository> = { AppUpdateRepository(get()) }
