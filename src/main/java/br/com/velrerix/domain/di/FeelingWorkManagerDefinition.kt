/*
 * Koin definition that builds FeelingWorkManager; get() resolves each of its three constructor
 * arguments by its parameter type.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.presentation.feeling.work_manager.FeelingWorkManager
import org.koin.core.definition.Definition

internal val FeelingWorkManagerDefinition: Definition<FeelingWorkManager> = { FeelingWorkManager(get(), get(), get()) }
