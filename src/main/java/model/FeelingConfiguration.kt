package model

/**
 * The church's feeling reminders: the recurrent one while fewer than [minDays] reminders went unanswered, every
 * [notifyDays] days; past that, the blacklist one every [maxDays] days.
 */
data class FeelingConfiguration(
    val minDays: Long?,
    val maxDays: Long?,
    val notifyDays: Long?,
    val isEnabled: Boolean?,
)
