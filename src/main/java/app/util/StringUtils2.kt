/*
 * String helpers for masking the middle of text, null-or-blank checks and reducing text to ASCII
 * letters and digits.
 */
package app.util

import java.text.Normalizer
import kotlin.math.ceil

object StringUtils2 {
    @JvmStatic
    fun maskMiddle(text: String, mask: String): String {
        // For length 8, first is ceil(2.0)=2 and end is 8-3=5, so indices 2..5 are masked:
        // abcdefgh becomes ab****gh.
        val first = ceil(text.length / 2.0 / 2.0).toInt()
        val end = (text.length - (first + 1)).coerceAtLeast(first - 1)
        return text.replaceRange(
            first..end,
            mask.repeat(text.substring(first..end).length)
        )
    }
    
    @JvmStatic
    fun String?.isNullOrBlank() = this == null || this.isBlank()
    
    @JvmStatic
    fun String?.isNotNullOrBlank() = !this.isNullOrBlank()
    
    @JvmStatic
    fun String?.toAlphanumericAscii(): String {
        if (this.isNullOrBlank()) return ""
        // NFD splits accents into separate marks, which the ASCII filter then drops, so ç becomes
        // c.
        return Normalizer
            .normalize(this, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
            .replace("[^0-9A-Za-z]".toRegex(), "")
    }
}
