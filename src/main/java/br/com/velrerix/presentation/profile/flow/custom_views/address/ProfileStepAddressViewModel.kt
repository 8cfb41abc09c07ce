/*
 * Collects a full address in one step. The state list loads when the view model is created, and
 * searchCep looks up the typed CEP and fills the fields. check then requires a valid CEP plus
 * every field and a state. value returns a map of all the address keys, which
 * ProfileFlowViewModel.onNext spreads into its values.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Address
import app.model.State
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import helpers.ValidationUtils
import i7.LocationUseCase
import kotlinx.coroutines.launch
import location.GetLocationsUseCase

/**
 * The member's address (the street under the step's key, "address"): its CEP (the input) fills the street, neighbourhood, city and state; what no CEP finds is
 * typed, the state picked from the list.
 */
class ProfileStepAddressViewModel(
    step: ProfileStep,
    private val locationUseCase: LocationUseCase,
    private val getLocationsUseCase: GetLocationsUseCase,
) : ProfileStepViewModel(step) {
    val street = MutableLiveData("")
    val number = MutableLiveData("")
    val neighborhood = MutableLiveData("")
    val city = MutableLiveData("")
    val states = MutableLiveData<List<State>>(emptyList())
    val state = MutableLiveData<State?>()
    /**
     * The last CEP lookup's result, kept only to supply its country in value; a failed lookup
     * resets it to null.
     */
    private var found: Address? = null

    init {
        viewModelScope.launch { (getLocationsUseCase.getStates() as? Result.Success)?.let { states.value = it.data } }
    }

    fun searchCep() = viewModelScope.launch {
        val address = (locationUseCase.getAddress(input.value.orEmpty()) as? Result.Success)?.data
        found = address
        // A CEP that is not found shows the CEP error but leaves the fields as they were, so the
        // member can type them.
        error.value = if (address == null) R.string.profile_flow_error_cep else null
        address ?: return@launch
        street.value = address.address
        neighborhood.value = address.neighborhood
        city.value = address.city
        // The state is matched by resourceUri against the loaded list; if the list has not loaded
        // or has no match, state becomes null and check asks for it.
        state.value = states.value!!.firstOrNull { it.resourceUri == address.stateUri }
    }

    override fun check(input: String) = when {
        !ValidationUtils.isValidZipCode(input.trim()) -> R.string.profile_flow_error_cep
        // The lookup never fills number, so the member always types it.
        listOf(street, number, neighborhood, city).any { it.value.isNullOrBlank() } || state.value == null -> R.string.profile_flow_error_required
        else -> null
    }

    /**
     * Example: input "01310-100" gives zip_code "01310100". Reached through answer, check has
     * already required a state, so the !! holds.
     */
    override fun value(input: String) = mapOf(
        "zip_code" to input.filter(Char::isDigit), "address" to street.value, "address_number" to number.value,
        "neighborhood" to neighborhood.value, "city" to city.value, "state" to state.value!!.resourceUri,
        "country" to found?.countryUri,
    )
}
