/*
 * Koin definition that constructs FeelingReminderUseCase from one dependency the container
 * resolves by type.
 */
package br.com.velrerix.domain.di

import b7.FeelingReminderUseCase
import org.koin.core.definition.Definition

internal val FeelingReminderUseCaseDefinition: Definition<FeelingReminderUseCase> = { FeelingReminderUseCase(get()) }
