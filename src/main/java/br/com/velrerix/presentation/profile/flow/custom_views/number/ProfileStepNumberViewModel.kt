/*
 * Accepts any input with at least one digit and keeps only the digits, e.g. "(11) 9876-5432"
 * becomes "1198765432".
 */
package br.com.velrerix.presentation.profile.flow.custom_views.number

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel

/** A number the member types (a phone, a count), kept as its digits. */
class ProfileStepNumberViewModel(step: ProfileStep) : ProfileStepViewModel(step) {
    override fun check(input: String) = if (input.none(Char::isDigit)) R.string.profile_flow_error_required else null

    override fun value(input: String) = input.filter(Char::isDigit)
}
