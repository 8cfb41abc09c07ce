/*
 * get suspends and returns all the institutional pages wrapped in a Result.
 */
package repositories

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.institutional.InstitutionalPage

/** The church's institutional pages. */
interface ChurchRepository {
    suspend fun get(): Result<List<InstitutionalPage>>
}
