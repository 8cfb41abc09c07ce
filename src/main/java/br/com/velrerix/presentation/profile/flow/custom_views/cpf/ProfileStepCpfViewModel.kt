/*
 * Takes either a CPF or, when the foreigner box is checked, a country. Checking the box loads the
 * country list once. check tests whichever of the two applies. value returns either the CPF's
 * digits or a map that clears the step's key and sets nationality.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.cpf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.State
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import g7.ValidateCpfUseCase
import kotlinx.coroutines.launch
import location.GetLocationsUseCase

/** The member's CPF; a foreigner, who has none, gives the country of nationality instead. */
class ProfileStepCpfViewModel(
    step: ProfileStep,
    private val validateCpfUseCase: ValidateCpfUseCase,
    private val getLocationsUseCase: GetLocationsUseCase,
) : ProfileStepViewModel(step) {
    val foreigner = MutableLiveData(false)
    val countries = MutableLiveData<List<State>>(emptyList())
    var country: State? = null

    fun onForeignerChecked(checked: Boolean) {
        foreigner.value = checked
        // Countries load only while the list is empty, so a failed load is tried again the next
        // time the box is checked; the one with slug "BR" is left out.
        if (checked && countries.value!!.isEmpty()) viewModelScope.launch {
            (getLocationsUseCase.getCountries() as? Result.Success)?.let { found -> countries.value = found.data.filter { it.slug != "BR" } }
        }
    }

    override fun check(input: String) = when {
        foreigner.value == true -> if (country == null) R.string.profile_flow_error_choice else null
        !validateCpfUseCase.execute(input, true).successful -> R.string.profile_flow_error_cpf
        else -> null
    }

    /**
     * Example: "123.456.789-00" is kept as "12345678900"; country is set whenever check passed for
     * a foreigner, so the !! holds.
     */
    override fun value(input: String): Any = if (foreigner.value == true) mapOf(step.key to null, "nationality" to country!!.resourceUri) else input.filter(Char::isDigit)
}
