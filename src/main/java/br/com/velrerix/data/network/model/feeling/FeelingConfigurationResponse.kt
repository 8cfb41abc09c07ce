/*
 * Gson reads the feeling_notification_config JSON object into this wrapper's single non-null
 * property.
 */
package br.com.velrerix.data.network.model.feeling

import com.google.gson.annotations.SerializedName

data class FeelingConfigurationResponse(

    @SerializedName("feeling_notification_config")
    val feelingNotificationConfig: FeelingNotificationConfig

)
