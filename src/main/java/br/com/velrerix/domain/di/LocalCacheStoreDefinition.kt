package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import usecase.LocalCacheStore

/**
 * reportRepository is resolved from Koin and passed by parameter name.
 */
internal val localCacheStoreDefinition: Definition<LocalCacheStore> = { LocalCacheStore(reportRepository = get()) }
