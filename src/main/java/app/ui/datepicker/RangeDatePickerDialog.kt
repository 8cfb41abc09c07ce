/*
 * Shows a Material single-date picker whose allowed dates depend on a DatePickerRange. FUTURE
 * allows only today onward and PAST only today and earlier. Any other range applies no bounds. The
 * caller supplies the title, and the chosen date is passed to a DateSelectionListener as UTC
 * milliseconds.
 */
package app.ui.datepicker

import androidx.fragment.app.FragmentManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.fields.DatePickerRange
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

class RangeDatePickerDialog(
    private val fragmentManager: FragmentManager,
    private val listener: DateSelectionListener,
    private val range: DatePickerRange,
    private val titleRes: Int
) {

    /**
     * Both the calendar bounds and the validator are set, since bounds only limit the visible
     * months and the validator disables individual days. For example, with PAST the calendar ends
     * at today's month, and days after today stay disabled.
     */
    private fun buildConstraints(): CalendarConstraints.Builder {
        val today = MaterialDatePicker.todayInUtcMilliseconds()

        return CalendarConstraints.Builder().apply {
            when (range) {
                DatePickerRange.FUTURE -> {
                    setStart(today)
                    setValidator(DateValidatorPointForward.now())
                }
                DatePickerRange.PAST -> {
                    setEnd(today)
                    setValidator(DateValidatorPointBackward.now())
                }
                else -> {}
            }
        }
    }

    /**
     * Each call builds and shows a new dialog. A null selection opens on today.
     */
    fun show(selection: Long?) {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraints = buildConstraints()

        with(MaterialDatePicker.Builder.datePicker()) {
            setTitleText(titleRes)
            setTheme(R.style.ThemeMaterialCalendar)
            setSelection(selection ?: today)
            setCalendarConstraints(constraints.build())

            build().also {
                // Adapts the picker's Long callback to the DateSelectionListener interface.
                it.addOnPositiveButtonClickListener { selectedDate ->
                    listener.onDateSelected(selectedDate)
                }
                it.show(fragmentManager, it.toString())
            }
        }

    }
}
