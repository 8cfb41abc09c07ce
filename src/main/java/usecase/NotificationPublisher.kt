package usecase

import android.content.Context
import settings.SettingsRepository

/**
 * Reads notifications from the settings repository, using the held Context on each get call.
 */
class NotificationPublisher(private val repository: SettingsRepository, private val context: Context) {

    fun get() = repository.getNotifications(context)
}
