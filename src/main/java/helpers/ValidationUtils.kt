/*
 * Checks typed form fields; email and CPF reuse the g7 validators with the field treated as
 * required.
 */
package helpers

import g7.ValidateCpfUseCase
import g7.ValidateEmailUseCase
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Whether what was typed in a form's field is valid. */
object ValidationUtils {
    /** A full name has at least two words. */
    @JvmStatic
    fun isValidFullName(name: String): Boolean = name.trim().split(Regex("\\s+")).size >= 2

    @JvmStatic
    fun isValidEmail(email: String): Boolean = ValidateEmailUseCase().execute(email, true).successful

    @JvmStatic
    fun isValidCpf(cpf: String): Boolean = ValidateCpfUseCase().execute(cpf, true).successful

    /** A date typed as dd/MM/yyyy that exists in the calendar. */
    @JvmStatic
    fun isValidDate(date: String): Boolean = try {
        // The regex rejects 1/2/2024 before parsing, and the non-lenient parse then rejects dates
        // such as 31/02/2024.
        Regex("\\d{2}/\\d{2}/\\d{4}").matches(date) &&
            SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }.parse(date) != null
    } catch (e: ParseException) {
        // A string that matches the pattern but cannot be parsed counts as invalid and does not
        // throw.
        false
    }

    /** A Brazilian zip code (CEP): eight digits, typed as 00000-000. */
    @JvmStatic
    fun isValidZipCode(zipCode: String): Boolean = Regex("\\d{5}-?\\d{3}").matches(zipCode)
}
