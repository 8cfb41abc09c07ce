/*
 * Koin definition that creates FeelingWorkScheduler, resolving both of its constructor arguments
 * from the container by their parameter types.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.presentation.feeling.work_manager.FeelingWorkScheduler
import org.koin.core.definition.Definition

internal val FeelingWorkSchedulerDefinition: Definition<FeelingWorkScheduler> = { FeelingWorkScheduler(get(), get()) }
