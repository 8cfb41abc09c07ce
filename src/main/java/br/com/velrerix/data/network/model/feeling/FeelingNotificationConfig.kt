/*
 * Holds feeling notification settings parsed by Gson; every field is nullable, so a missing JSON
 * key leaves that field null.
 */
package br.com.velrerix.data.network.model.feeling

import com.google.gson.annotations.SerializedName

/**
 * The has_feeling_notification key fills feelingModuleEnabled, so the Kotlin name differs from its
 * JSON key.
 */
data class FeelingNotificationConfig(

    @SerializedName("has_feeling_notification")
    val feelingModuleEnabled: Boolean?,

    @SerializedName("notification_frequency")
    val notificationFrequency: Int?,

    @SerializedName("put_in_blacklist_after")
    val putInBlacklistAfter: Int?,

    @SerializedName("send_recovery_message_after")
    val sendRecoveryMessageAfter: Int?

)
