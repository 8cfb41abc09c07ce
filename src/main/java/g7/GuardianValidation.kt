/*
 * Validators for the guardian form. Each one turns a field value and a required flag into a
 * ValidationResult through result, which keeps the error text only when the check fails.
 */
package g7

import br.com.velrerix.domain.model.kids.Kinship

/** Whether a field of the guardian's form is valid, and if not, why. */
data class ValidationResult(val successful: Boolean, val error: String? = null)

private fun result(valid: Boolean, error: String) = ValidationResult(valid, if (valid) null else error)

/** Each check takes the field's value and whether the field is required; an empty optional field is valid. */
class ValidateNameUseCase {
    fun execute(name: String, required: Boolean) = result(!required || name.isNotBlank(), "Informe o nome.")
}

class ValidateKinshipUseCase {
    fun execute(kinship: Kinship, required: Boolean) = result(!required || kinship != Kinship.NONE, "Informe o parentesco.")
}

class ValidateEmailUseCase {
    private val email = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun execute(value: String, required: Boolean) =
        result(if (value.isBlank()) !required else email.matches(value.trim()), "E-mail inválido.")
}

/** A CPF has eleven digits, not all the same, the last two being the check digits of the first nine. */
class ValidateCpfUseCase {
    fun execute(value: String, required: Boolean): ValidationResult {
        // Non-digits are dropped, so 123.456.789-09 gives eleven digits. Non-blank text is checked
        // even when the field is optional.
        val digits = value.filter(Char::isDigit).map { it - '0' }
        if (value.isBlank()) return result(!required, "CPF inválido.")
        // Weights run from count+1 down to 2, and the digit is 11 minus sum mod 11, with 10
        // becoming 0. For 123.456.789-09, nine digits sum to 210, 210 mod 11 is 1, 11-1=10, so the
        // digit is 0; ten digits sum to 255, 255 mod 11 is 2, so the digit is 9.
        fun checkDigit(count: Int) = (11 - (0 until count).sumOf { digits[it] * (count + 1 - it) } % 11).let { if (it > 9) 0 else it }
        // Checking the size first stops digits[9] and digits[10] from being indexed on short
        // input. Repeated digits such as 111.111.111-11 fail even though their check digits match.
        val valid = digits.size == 11 && digits.toSet().size > 1 && checkDigit(9) == digits[9] && checkDigit(10) == digits[10]
        return result(valid, "CPF inválido.")
    }
}

/** A phone number, without its country code, has from 8 to 11 digits. */
class ValidatePhoneUseCase {
    fun execute(value: String, required: Boolean): ValidationResult {
        val digits = value.count(Char::isDigit)
        // Only digits are counted, so (11) 98765-4321 has 11 and passes, while 1234-567 has 7 and
        // fails.
        return result(if (value.isBlank()) !required else digits in 8..11, "Telefone inválido.")
    }
}
