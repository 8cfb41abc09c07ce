/*
 * Posts the feeling reminder notification. Touching it opens HomeActivity with the feeling extra
 * set, so the check-in starts. notify can be called again and again: it recreates the channel each
 * time and always uses the same notification ID, so a new reminder replaces the one still shown.
 */
package br.com.velrerix.presentation.feeling.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.home.pro.HomeProActivity

/** Shows the feeling reminder; touching it opens the home hub with the check-in. */
class FeelingNotificationManager(private val context: Context) {
    fun notify(text: String) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel whose ID already exists leaves that channel in place, so this call
        // can run on every notify.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.feeling_main_dialog_title), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val intent = Intent(context, HomeActivity::class.java)
            .putExtra(HomeProActivity.EXTRA_FEELING_NOTIFICATION, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.feeling_happy_icon)
            .setContentTitle(context.getString(R.string.feeling_main_dialog_title))
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val CHANNEL = "feeling"
        const val NOTIFICATION_ID = 7_001
    }
}
