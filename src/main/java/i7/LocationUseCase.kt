/*
 * Passes a CEP to LocationRepository and returns its result unchanged.
 */
package i7

import repositories.LocationRepository

/** The address a CEP stands for. */
class LocationUseCase(private val repository: LocationRepository) {
    suspend fun getAddress(cep: String) = repository.getAddress(cep)
}
