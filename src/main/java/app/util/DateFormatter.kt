/*
 * Formats dates for display. ISO strings are cut to their first ten characters, parsed as
 * LocalDate and rendered with pt-BR patterns, while Date objects go through a US-locale
 * SimpleDateFormat. Short or unparsable input gives null instead of throwing.
 */
package app.util

import android.content.Context
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

/** Dates as the app shows them (Brazilian Portuguese); the backend's dates are ISO ("yyyy-MM-dd", "yyyy-MM-ddTHH:mm:ss"). */
object DateFormatter {
    /**
     * Month and weekday names in the pattern-based formats come out in Portuguese through this
     * locale.
     */
    private val locale = Locale("pt", "BR")

    /** The date in the given pattern, e.g. "yyyy-MM-dd". */
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /**
     * Only the first ten characters count, so a "yyyy-MM-ddTHH:mm:ss" value keeps just its date. A
     * string under ten characters, or an impossible month or day, yields null through runCatching.
     */
    private fun parse(date: String?): LocalDate? = date?.takeIf { it.length >= 10 }?.let {
        runCatching { LocalDate.parse(it.substring(0, 10)) }.getOrNull()
    }

    /** The ISO date (of a date or a date-time) in the pattern; null when there is no valid date. */
    @JvmStatic
    fun format(pattern: String, date: String?): String? =
        parse(date)?.format(DateTimeFormatter.ofPattern(pattern, locale))

    /** The ISO date as dd/MM/yyyy. */
    @JvmStatic
    fun formatDate(date: String, context: Context): String? = format("dd/MM/yyyy", date)

    /** The ISO date-time's day as dd/MM. */
    @JvmStatic
    fun formatDateTime(dateTime: String, context: Context): String? = format("dd/MM", dateTime)

    /** The day of the week, e.g. "segunda-feira". */
    @JvmStatic
    fun formatDayOfWeek(date: LocalDate): String = date.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
}
