/*
 * Null-safe emptiness checks and digit filtering for form text.
 */
package helpers

/** Checks and conversions of the texts typed in the app's forms. */
object ValueUtils {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !isEmpty(value)

    /**
     * Keeps only digits, so (11) 9876-5432 becomes 1198765432.
     */
    @JvmStatic
    fun onlyDigits(value: String): String = value.filter(Char::isDigit)
}
