/*
 * String helpers. normalize keeps any Unicode letter or digit and returns null for null input.
 */
package strings

object StringHelper {
    /** The text with only its letters and digits, as a masked field holds it (e.g. "05/03/2018" gives "05032018"). */
    fun normalize(text: String?): String? = text?.filter(Char::isLetterOrDigit)
}
