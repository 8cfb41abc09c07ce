/*
 * Declares the calendar fields, names and conversions a date offers; timeInMillis defaults to
 * toEpochMillis.
 */
package app.date

/** A date (and time) as the screens show and compare it. */
interface DateValue {
    val dayOfMonth: Int
    val monthNumber: Int
    val year: Int
    val monthName: String
    val datePart: String
    val timeString: String
    val hour: Int

    fun getDayOfWeekName(): String

    fun getWeekDayIndex(): Int

    fun toIsoString(): String

    fun toEpochMillis(): Long

    fun format(format: String): String

    fun isSameDay(otherDate: DateValue): Boolean

    fun isInPast(): Boolean

    val timeInMillis: Long
        get() = toEpochMillis()
}

/**
 * Left-pads with zeros up to two characters, so 7 gives "07", while 12 or 123 come back unchanged.
 */
fun Int.padTwoDigits(): String = toString().padStart(2, '0')
