/*
 * Maps feeling data between the network models and the Feeling entity: responses become entities,
 * and entities become requests.
 */
package feelingmapping

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse
import br.com.velrerix.data.network.model.feeling.LatestFeelingResponse
import entity.Feeling
import o3.Mapper

class FeelingResponseToEntityMapper : Mapper<FeelingResponse, Feeling> {
    override fun map(input: FeelingResponse) =
        Feeling(input.id, input.feeling, input.type, input.attempts, input.testimony, input.prayerRequest)
}

/** The latest of the member's feelings; none yet gives an empty feeling. */
class LatestFeelingResponseToEntityMapper : Mapper<LatestFeelingResponse, Feeling> {
    /**
     * Takes the last element of the response as the latest. An empty response gives Feeling() with
     * its default values.
     */
    override fun map(input: LatestFeelingResponse) = input.lastOrNull()?.let(FeelingResponseToEntityMapper()::map) ?: Feeling()
}

class FeelingRequestMapper : Mapper<Feeling, FeelingRequest> {
    /**
     * The request carries only id, feeling, testimony and prayer request; type and attempts are
     * not sent.
     */
    override fun map(input: Feeling) = FeelingRequest(input.id, input.feeling, input.testimony, input.prayerRequest)
}
