/*
 * Suspend lookups that wrap their answers in Result, so failures come back as values. A CEP with
 * no address gives a success holding null.
 */
package repositories

import app.model.Address
import app.model.State
import br.com.velrerix.common.model.Result

/** The address of a CEP (null when none), and the countries and states a member picks from. */
interface LocationRepository {
    suspend fun getAddress(cep: String): Result<Address?>

    suspend fun getCountries(): Result<List<State>>

    suspend fun getStates(): Result<List<State>>
}
