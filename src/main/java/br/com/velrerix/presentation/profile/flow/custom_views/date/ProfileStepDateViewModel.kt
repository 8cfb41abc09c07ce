/*
 * Converts between the typed dd/MM/yyyy form and the stored yyyy-MM-dd form. init shows a stored
 * date in the typed form, check rejects blank, invalid or future dates, and value converts back.
 */
package br.com.velrerix.presentation.profile.flow.custom_views.date

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.ProfileStepViewModel
import helpers.ValidationUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date the member types as dd/MM/yyyy, no later than today; the church keeps it as yyyy-MM-dd. */
class ProfileStepDateViewModel(step: ProfileStep) : ProfileStepViewModel(step) {
    private val typed = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private val kept = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        (step.value as? String)?.let { runCatching { input.value = typed.format(kept.parse(it)!!) } }
    }

    override fun check(input: String) = when {
        input.isBlank() -> R.string.profile_flow_error_required
        // Today's date parses to its midnight, which is before now, so today passes.
        !ValidationUtils.isValidDate(input) || typed.parse(input)!!.after(Date()) -> R.string.profile_flow_error_date
        else -> null
    }

    override fun value(input: String): String = kept.format(typed.parse(input)!!)
}
