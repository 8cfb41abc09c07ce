/*
 * Wraps a LocalDateTime as a DateValue, giving calendar fields, localized names, ISO and pattern
 * text, and comparisons. Every name and pattern uses the device's default locale, while epoch
 * conversion assumes a fixed -03:00 offset. Equality counts only the calendar day.
 */
package app.date

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale

class DateTimeValue : DateValue {
    var dateTime: LocalDateTime
    
    constructor() {
        this.dateTime = LocalDateTime.now()
    }
    
    /**
     * Expects ISO local date-time text with a T separator; anything else silently yields the
     * current moment.
     */
    constructor(date: String) {
        this.dateTime = try {
            LocalDateTime.parse(date)
        } catch (exception: DateTimeParseException) {
            LocalDateTime.now()
        }
    }
    
    constructor(localDateTime: LocalDateTime) {
        this.dateTime = localDateTime
    }
    
    fun isBefore(otherDate: DateValue): Boolean {
        // The other date is round-tripped through its ISO text, so that text must be something
        // LocalDateTime.parse accepts, or a DateTimeParseException is thrown.
        return dateTime.isBefore(LocalDateTime.parse(otherDate.toIsoString()))
    }
    
    /**
     * With no second colon, the minute text is reused as seconds, so "14:30" sets 14:30:30, and
     * "7" sets 07:07:07. Non-numeric parts throw NumberFormatException.
     */
    fun setTime(time: String) {
        dateTime = dateTime.withHour(time.substringBefore(":").toInt())
        dateTime = dateTime.withMinute(time.substringAfter(":").substringBefore(":").toInt())
        dateTime = dateTime.withSecond(time.substringAfterLast(":").toInt())
    }
    
    override val dayOfMonth: Int
        get() = dateTime.dayOfMonth
    
    override val monthNumber: Int
        get() = dateTime.monthValue
    
    override val year: Int
        get() = dateTime.year
    
    /**
     * Lowercases the localized full name, then capitalizes only its first letter.
     */
    override val monthName: String
        get() = dateTime.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            .lowercase(Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
    
    override fun getDayOfWeekName(): String {
        return dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            .lowercase(Locale.getDefault()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
    }
    
    override fun getWeekDayIndex(): Int {
        val dayOfWeekValue = dateTime.dayOfWeek.value
        // Moves ISO Monday=1..Sunday=7 to Sunday=0..Saturday=6: Sunday 7 gives 0, Monday 1 gives
        // 1.
        return dayOfWeekValue % 7
    }
    
    override val datePart: String
        get() = toIsoString().substringBefore('T')
    
    override fun toIsoString(): String {
        return dateTime.toString()
    }
    
    override fun toEpochMillis(): Long {
        // Treats the stored local time as being at UTC-3, whatever the device zone.
        return dateTime.toInstant(ZoneOffset.of("-03:00")).toEpochMilli()
    }
    
    override val timeString: String
        get() = "${hour.padTwoDigits()}:${minute.padTwoDigits()}"
    override val hour: Int
        get() = dateTime.hour
    val minute: Int
        get() = dateTime.minute
    
    override fun toString(): String {
        return dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault()))
    }
    
    /**
     * Any DateValue on the same calendar day counts as equal, whatever its time or implementation.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DateValue) {
            this.isSameDay(other)
        } else {
            false
        }
    }
    
    override fun format(format: String): String {
        return dateTime.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))
    }
    
    override fun isSameDay(otherDate: DateValue): Boolean {
        return this.dayOfMonth == otherDate.dayOfMonth &&
                this.monthNumber == otherDate.monthNumber &&
                this.year == otherDate.year
    }
    
    /**
     * Compared with a freshly created current moment, so the answer changes as time passes.
     */
    override fun isInPast(): Boolean = isBefore(DateTimeValue())
}
