/*
 * Offers a fixed list of options, chosen by the step's key from the matching enum's entries. It
 * accepts only an input equal to one option's value, and any other key gives no options, so every
 * answer there fails check.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.choices

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.member_profile.BaptismMode
import br.com.velrerix.domain.model.member_profile.ChurchEntryMode
import br.com.velrerix.domain.model.member_profile.CivilState
import br.com.velrerix.domain.model.member_profile.Education
import br.com.velrerix.domain.model.member_profile.Gender
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel

/** One of the options of the step's field, kept as the option's name in lower case (as "male"). */
class ProfileStepChoicesViewModel(step: ProfileStep) : ProfileStepViewModel(step) {
    /** Each option's value and the string it shows. */
    val options: List<Pair<String, Int>> = when (step.key) {
        "gender" -> Gender.getEntries().map { it.name.lowercase() to it.textResourceId }
        "civil_state" -> CivilState.getEntries().map { it.name.lowercase() to it.textResourceId }
        "education" -> Education.getEntries().map { it.name.lowercase() to it.textResourceId }
        "baptism_mode" -> BaptismMode.getEntries().map { it.name.lowercase() to it.textResourceId }
        "church_entry_mode" -> ChurchEntryMode.getEntries().map { it.name.lowercase() to it.textResourceId }
        else -> emptyList()
    }

    /**
     * The input is compared exactly, with no trim or case change, so the view must set input to an
     * option's first value and not to its shown text.
     */
    override fun check(input: String) = if (options.none { it.first == input }) R.string.profile_flow_error_choice else null
}
