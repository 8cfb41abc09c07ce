/*
 * Passes the country and state lookups straight through to the location repository, suspending
 * while it fetches.
 */
package location

import repositories.LocationRepository

/** The countries and the states of Brazil. */
class GetLocationsUseCase(private val repository: LocationRepository) {
    suspend fun getCountries() = repository.getCountries()

    suspend fun getStates() = repository.getStates()
}
