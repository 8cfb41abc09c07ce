/*
 * Exposes a ChurchRepository's data through one suspending get call.
 */
package app.institutional

import repositories.ChurchRepository

class RepositoryAccessor(private val repository: ChurchRepository) {
    suspend fun get() = repository.get()
}
