package location

import app.model.State
import br.com.velrerix.common.model.Result
import repositories.LocationRepository

/** The states of Brazil, then the other countries, whose name holds the term. */
class SearchLocationsUseCase(private val repository: LocationRepository) {
    suspend fun search(term: String): Result<List<State>> {
        // Both lists are fetched before either result is checked, so a failed states call still
        // waits for the countries call.
        val states = repository.getStates()
        val countries = repository.getCountries()
        // When both calls fail, the states' failure is the one returned.
        if (states !is Result.Success) return states
        if (countries !is Result.Success) return countries
        // The country with slug BR is dropped. Matching ignores case and the term's outer spaces,
        // so " para" matches "Paraná", and a blank term keeps every entry.
        return Result.Success((states.data + countries.data.filter { it.slug != "BR" }).filter { it.name.contains(term.trim(), ignoreCase = true) })
    }
}
