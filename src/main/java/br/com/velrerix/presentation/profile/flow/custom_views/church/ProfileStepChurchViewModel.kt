/*
 * Handles a step about group membership. An initial value of type ProfileStepChurchInitialValue
 * seeds the yes/no switch and the name shown. search looks up groups by the typed text and the
 * view sets group from the results. value then returns a map that clears, keeps or replaces the
 * stored group.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.church

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import kotlinx.coroutines.launch
import tertiarygroup.TertiaryGroupSearchInput
import usecase.SearchTertiaryGroupsUseCase

/** Whether the member is in a group of the church, and which: found by its name or address. */
class ProfileStepChurchViewModel(step: ProfileStep, private val searchGroups: SearchTertiaryGroupsUseCase) : ProfileStepViewModel(step) {
    private val initial = step.value as? ProfileStepChurchInitialValue
    val hasCell = MutableLiveData(initial?.hasCellInfo ?: false)
    val groups = MutableLiveData<List<TertiaryGroupSearchInput>>(emptyList())
    var group: TertiaryGroupSearchInput? = null

    init {
        input.value = initial?.tertiaryGroup?.name.orEmpty()
    }

    fun search() = viewModelScope.launch {
        (searchGroups(input.value.orEmpty().trim(), null) as? Result.Success)?.let { groups.value = it.data.items() }
    }

    /**
     * A yes answer with no new pick passes only when a group was already stored.
     */
    override fun check(input: String) = if (hasCell.value == true && group == null && initial?.tertiaryGroup == null) R.string.profile_flow_error_choice else null

    override fun value(input: String): Any? = when {
        hasCell.value != true -> mapOf("has_cell_info" to false, step.key to null, "tertiary_group" to null)
        // Saying yes while keeping the stored group sends only has_cell_info, so the stored group
        // fields are not touched.
        group == null -> mapOf("has_cell_info" to true)
        else -> mapOf("has_cell_info" to true, step.key to group!!.name, "tertiary_group" to "/api/tertiarygroup/${group!!.id}/")
    }
}
