/*
 * Pairs a start and end date and renders them through string resources, choosing a one-day or a
 * range pattern.
 */
package app.date

import android.content.Context

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

data class DateInterval(
    val startDate: DateValue,
    val endDate: DateValue
) {
    /**
     * Unparseable strings become the current time inside DateTimeValue rather than an error.
     */
    constructor(startDate: String, endDate: String) : this(DateTimeValue(startDate), DateTimeValue(endDate))
    
    fun isStartInPast() = startDate.isInPast()
    
    fun formatRange(context: Context): String {
        // Same day compares only day, month and year, so the times are ignored.
        return if (startDate.isSameDay(endDate)) {
            context.getString(
                R.string.event_ticket_detail_item_date_one_day,
                startDate.dayOfMonth.toString(),
                startDate.monthName,
                startDate.year.toString(),
            )
        } else {
            context.getString(
                R.string.event_ticket_detail_item_date,
                startDate.toString(),
                endDate.toString(),
            )
        }
    }
}
