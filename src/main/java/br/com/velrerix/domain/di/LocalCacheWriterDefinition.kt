/*
 * Koin definition that creates LocalCacheWriter, passing the dependency resolved from the
 * container as its reportRepository named argument.
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import s7.LocalCacheWriter

internal val localCacheWriterDefinition: Definition<LocalCacheWriter> = { LocalCacheWriter(reportRepository = get()) }
