package dates

/** Dates as typed in the app's forms. */
object DateHelper {
    /** Only the digits of what was typed. */
    fun unmask(text: String): String = text.filter(Char::isDigit)

    /** Typed digits ddMMyyyy (or ddMMyy, the year then taken in the century given, e.g. "20") as ISO "yyyy-MM-dd". */
    fun toFullYearString(digits: String, century: String): String {
        if (digits.length < 6) return digits
        val year = digits.substring(4).let { if (it.length == 2) century + it else it }
        return "$year-${digits.substring(2, 4)}-${digits.substring(0, 2)}"
    }
}
