/*
 * Koin definition that builds NotificationPublisher; get() resolves both settingsRepository and
 * context, so each must be registered in the container.
 */
package br.com.velrerix.domain.di

import o7.NotificationPublisher
import org.koin.core.definition.Definition

internal val NotificationPublisherDefinition: Definition<NotificationPublisher> = {
    NotificationPublisher(
        settingsRepository = get(),
        context = get()
    )
}
