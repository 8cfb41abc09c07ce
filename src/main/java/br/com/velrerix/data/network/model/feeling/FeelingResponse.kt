package br.com.velrerix.data.network.model.feeling

import request.PrayerRequest

/** A feeling the member sent, as the church answers it: its id, the step the app shows next and how often it was sent. */
data class FeelingResponse(
    val id: Int?,
    val feeling: String?,
    val type: String?,
    val attempts: Int?,
    val testimony: String?,
    val prayerRequest: PrayerRequest?,
)

/** The member's feelings as the church lists them, the latest last. */
typealias LatestFeelingResponse = List<FeelingResponse>
