/*
 * String helpers that prefix or reorder the parts of dash-separated day-month-year dates, plus
 * parsing of ISO dates into a Calendar.
 */
package app.util2

import app.util.DateFormatter
import java.util.Calendar
import ua.PhoneFormatter

fun String.reformatDate(prefix: String): String {
    val date = split("-")
    var day = date.first()
    // Only a two-character day gets the prefix: "05-03-2024" with prefix "x" gives "x05-03-2024".
    if (day.length == 2) {
        day = "$prefix$day"
    }
    val month = date[1]
    val year = date[2]
    return "$day-$month-$year"
}

fun String.parseIsoDate(): Calendar =
    DateFormatter.getDateFromString(this, "yyyy-MM-dd")

fun String.formatMaskedDate(): String {
    val date = PhoneFormatter.format("##-##-####", this)!!.split("-")
    val day = date[2]
    val month = date[1]
    val year = date[0]
    return "$day-$month-$year"
}
