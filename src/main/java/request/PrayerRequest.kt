package request

import com.google.gson.annotations.SerializedName

/** The prayer request sent with a feeling. */
data class PrayerRequest(
    @SerializedName("prayer_request") val prayerRequest: String?,
    @SerializedName("prayer_visibility") val prayerVisibility: String?,
    @SerializedName("prayer_in_research") val prayerInResearch: Boolean?,
)
