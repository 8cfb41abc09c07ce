/*
 * Parses and formats dates with US-locale patterns, and turns the digits of a masked typed date
 * into ISO text.
 */
package dates

/** Dates as typed in the app's forms. */
object DateHelper {
    /** The date a text in [pattern] (e.g. "dd/MM/yyyy") stands for. */
    @JvmStatic
    fun parse(text: String, pattern: String): java.util.Date = java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(text)!!

    /** A moment in milliseconds written in [pattern] (e.g. "yyyy-MM-dd"). */
    @JvmStatic
    fun format(millis: Long, pattern: String): String = java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(java.util.Date(millis))

    /** Only the digits of what was typed. */
    fun unmask(text: String): String = text.filter(Char::isDigit)

    /** Typed digits ddMMyyyy (or ddMMyy, the year then taken in the century given, e.g. "20") as ISO "yyyy-MM-dd". */
    fun toFullYearString(digits: String, century: String): String {
        // Fewer than six digits is an incomplete date and comes back unchanged.
        if (digits.length < 6) return digits
        // Example: "250322" with century "20" gives year "2022"; "25032022" keeps "2022" as typed.
        val year = digits.substring(4).let { if (it.length == 2) century + it else it }
        // Day and month are then reordered around the year: "2022-03-25".
        return "$year-${digits.substring(2, 4)}-${digits.substring(0, 2)}"
    }
}
