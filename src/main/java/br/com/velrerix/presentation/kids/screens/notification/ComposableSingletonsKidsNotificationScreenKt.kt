/*
 * Renders every sample kids notification top to bottom in one column, through one stored
 * composable lambda that is built once per object and handed out by a getter.
 */
package br.com.velrerix.presentation.kids.screens.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import samples.KidsNotificationSamples

internal object ComposableSingletonsKidsNotificationScreenKt {

    // Lists every sample kids notification in a single column.
    @JvmField
    val kidsNotificationLambda: @Composable () -> Unit = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
            KidsNotificationSamples.kidsNotifications.forEach { data ->
                KidsNotificationItem(kidsNotification = data)
            }
        })
    }

    /**
     * Returns the stored field itself, so every call hands back the same lambda instance.
     */
    fun getKidsNotificationLambda(): @Composable () -> Unit {
        return kidsNotificationLambda
    }
}
