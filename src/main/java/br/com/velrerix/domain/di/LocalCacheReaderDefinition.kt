/*
 * Koin definition for LocalCacheReader that constructs a new SystemClockProvider directly instead
 * of resolving one with get().
 */
package br.com.velrerix.domain.di

import l5.SystemClockProvider
import org.koin.core.definition.Definition
import s7.LocalCacheReader

internal val localCacheReaderDefinition: Definition<LocalCacheReader> = { LocalCacheReader(SystemClockProvider()) }
