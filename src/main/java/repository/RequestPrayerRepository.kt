/*
 * Sends the text of a prayer request and returns the created request in a Result.
 */
package repository

import br.com.velrerix.common.model.Result
import prayer.RequestPrayer

interface RequestPrayerRepository {
    suspend fun requestPrayer(text: String): Result<RequestPrayer>
}
