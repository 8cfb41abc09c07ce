/*
 * Converts an ISO local date-time string into another pattern. The default pattern is
 * day/month/year, a literal bar, then hours, a literal h and minutes.
 */
package app.ui.helpers

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object DateFormatter {
    private val isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    /**
     * Parsing throws DateTimeParseException when the input has no time part or carries an offset.
     * ofPattern throws IllegalArgumentException for an invalid pattern.
     */
    fun format2(input: String, outputPattern: String = "dd/MM/yyyy '|' HH'h'mm"): String {
        val dateTime = LocalDateTime.parse(input, isoFormatter)
        val formatter = DateTimeFormatter.ofPattern(outputPattern)
        return dateTime.format(formatter)
    }
}
