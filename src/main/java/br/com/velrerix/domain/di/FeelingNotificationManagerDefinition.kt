/*
 * Koin definition that creates FeelingNotificationManager, whose single constructor argument Koin
 * resolves by its expected type when the definition runs.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.presentation.feeling.notification.FeelingNotificationManager
import org.koin.core.definition.Definition

internal val FeelingNotificationManagerDefinition: Definition<FeelingNotificationManager> = { FeelingNotificationManager(get()) }
