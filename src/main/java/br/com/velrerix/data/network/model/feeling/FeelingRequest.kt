package br.com.velrerix.data.network.model.feeling

import request.PrayerRequest

/** A feeling sent to the church (new without an id, or a change of the one with the id). */
data class FeelingRequest(
    val id: Int?,
    val feeling: String?,
    val testimony: String?,
    val prayerRequest: PrayerRequest?,
)
