/*
 * Searches places by the typed text and shows the matches in places. check only requires a
 * non-blank input, and the base value keeps it trimmed. Any typed text is therefore accepted,
 * whether or not it matches a search result.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.place_of_birth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.State
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import kotlinx.coroutines.launch
import location.SearchLocationsUseCase

/** Where the member was born: a state of Brazil or another country, found by its name and kept by it. */
class ProfileStepPlaceOfBirthViewModel(step: ProfileStep, private val searchLocationsUseCase: SearchLocationsUseCase) : ProfileStepViewModel(step) {
    val places = MutableLiveData<List<State>>(emptyList())

    /**
     * A failed search leaves the previous list shown.
     */
    fun search() = viewModelScope.launch {
        (searchLocationsUseCase.search(input.value.orEmpty()) as? Result.Success)?.let { places.value = it.data }
    }

    override fun check(input: String) = if (input.isBlank()) R.string.profile_flow_error_required else null
}
