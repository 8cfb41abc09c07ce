/*
 * Gson fills the response from the prayer_request key, and the mapper keeps the id and turns a
 * missing text into an empty one.
 */
package prayer

import com.google.gson.annotations.SerializedName
import mapping.Mapper

/** A prayer request as the backend keeps it. */
data class PrayerRequestResponse(val id: Int, @SerializedName("prayer_request") val prayerRequest: String?)

/** A prayer request the member sent. */
data class RequestPrayer(val id: Int, val text: String)

class RequestPrayerMapper : Mapper<PrayerRequestResponse, RequestPrayer> {
    override fun map(input: PrayerRequestResponse) = RequestPrayer(input.id, input.prayerRequest.orEmpty())
}
