/*
 * Opens a Material date picker for a birthday, limited to today and earlier. Each call to show
 * builds a fresh dialog and reports the confirmed UTC milliseconds to the given listener.
 */
package app.ui.datepicker

import androidx.fragment.app.FragmentManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class BirthdayPickerDialog(
    private val fragmentManager: FragmentManager,
    private val listener: MaterialPickerOnPositiveButtonClickListener<Long>
) {

    fun show(selection: Long?) {
        // The Material picker works in UTC milliseconds, so today is taken in that form.
        val today = MaterialDatePicker.todayInUtcMilliseconds()

        with(MaterialDatePicker.Builder.datePicker()) {
            setTitleText(R.string.live_detail_accept_jesus_hint_dialog_birthday)
            setTheme(R.style.ThemeMaterialCalendar)
            // With no earlier selection, the calendar opens on today.
            setSelection(selection ?: today)

            // Ending the calendar at today hides later months, and the backward validator disables
            // later days within today's month.
            val constraintsBuilder = CalendarConstraints.Builder()
                .setEnd(today)
                .setValidator(DateValidatorPointBackward.now())
            setCalendarConstraints(constraintsBuilder.build())

            build().also {
                it.addOnPositiveButtonClickListener(listener)
                // The dialog's own toString serves as the fragment tag.
                it.show(fragmentManager, it.toString())
            }
        }

    }
}
