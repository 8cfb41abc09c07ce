package entity

import request.PrayerRequest

/** A feeling of the member: what they feel, the step the church asks next (type) and how often they sent it. */
data class Feeling(
    val id: Int? = null,
    val feeling: String? = null,
    val type: String? = null,
    val attempts: Int? = null,
    val testimony: String? = null,
    val prayerRequest: PrayerRequest? = null,
)
