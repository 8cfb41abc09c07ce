/*
 * Checks typed text by step key: every key needs a non-blank input, and full_name and email also
 * get a format check. The value kept is the base class's trimmed text.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.text

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import helpers.ValidationUtils

/** A text the member types; a name needs a surname, an e-mail its form. */
class ProfileStepTextViewModel(step: ProfileStep) : ProfileStepViewModel(step) {
    override fun check(input: String) = when {
        input.isBlank() -> R.string.profile_flow_error_required
        step.key == "full_name" && !ValidationUtils.isValidFullName(input) -> R.string.profile_flow_error_full_name
        // Only the e-mail is trimmed before its check; the full name is checked as typed.
        step.key == "email" && !ValidationUtils.isValidEmail(input.trim()) -> R.string.profile_flow_error_email
        else -> null
    }
}
