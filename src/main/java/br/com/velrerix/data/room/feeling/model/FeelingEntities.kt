package br.com.velrerix.data.room.feeling.model

/** The church's feeling reminder settings kept on the device (table feeling_configuration, one row). */
data class FeelingConfigurationEntity(
    val id: Int,
    val hasFeelingNotification: Boolean?,
    val notificationFrequency: Long?,
    val putInBlacklistAfter: Long?,
    val sendRecoveryMessageAfter: Long?,
    val lastFeelingConfigurationDate: Long?,
)

/** A reminder scheduled or sent, by its work's id (table feeling_history); dates in milliseconds. */
data class FeelingHistoryEntity(
    val id: String,
    val filterType: String,
    val type: String,
    val notificationDate: Long,
    val nextNotificationDate: Long?,
    val status: String,
)
