/*
 * Checks a typed e-mail on the device in a fixed order and returns a Field whose message comes
 * from string resources through the held Context.
 */
package t7

import android.content.Context
import android.util.Patterns
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** Checks a new e-mail on the device before it is sent. */
class EmailChangeRepository(private val context: Context) {

    /** Whether the value passed the check, and if not, the message to show. */
    class Field(val isValid: Boolean, val message: String? = null)

    fun validate(email: String): Field = when {
        email.isBlank() -> Field(false, context.getString(R.string.change_email_error_empty))
        /**
         * Matches the trimmed text, so surrounding spaces still pass; text that is only spaces
         * never gets here, because the blank check above gives it the empty message first.
         */
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> Field(false, context.getString(R.string.change_email_error_invalid))
        else -> Field(true)
    }
}
