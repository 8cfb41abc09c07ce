/*
 * Checks each field of the kid form through its own use case. Each one builds its ValidationResult
 * through result, so a message is set only when the check fails.
 */
package validation

import androidx.annotation.StringRes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Gender
import br.com.velrerix.domain.model.kids.Kinship
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/** Whether a field of the kid's form is valid, and if not, the message to show. */
data class ValidationResult(val successful: Boolean, @StringRes val message: Int? = null)

/**
 * A valid result never carries the message, even though every caller passes one.
 */
private fun result(valid: Boolean, @StringRes message: Int) = ValidationResult(valid, if (valid) null else message)

/** Each check takes the field's value and whether the field is required. */
class ValidateNameUseCase {
    /**
     * When the name is not required, the result is always valid; when it is required, blank text
     * fails, so "  " fails.
     */
    operator fun invoke(name: String, required: Boolean) = result(!required || name.isNotBlank(), R.string.kid_form_name_error)
}

class ValidateNicknameUseCase {
    operator fun invoke(nickname: String, required: Boolean) =
        result(!required || nickname.isNotBlank(), R.string.kid_form_nickname_error)
}

/** The birthdate is typed as its eight digits, ddMMyyyy, and can't be in the future. */
class ValidateBirthdateUseCase {
    /**
     * STRICT rejects days that don't exist, such as 31022015. uuuu is the proleptic year, which
     * STRICT can resolve without an era.
     */
    private val format = DateTimeFormatter.ofPattern("ddMMuuuu").withResolverStyle(ResolverStyle.STRICT)

    operator fun invoke(birthdate: String, required: Boolean): ValidationResult {
        // Blank input is valid only when the field is not required; any other input must parse,
        // whether or not the field is required.
        if (birthdate.isBlank()) return result(!required, R.string.kid_form_birthdate_error)
        // Non-digits are dropped first, so "12/03/2015" parses as 12032015, which is 12 March
        // 2015. A parse failure becomes null.
        val date = runCatching { LocalDate.parse(birthdate.filter(Char::isDigit), format) }.getOrNull()
        // A null date or a future date fails; today's date passes.
        return result(date != null && !date.isAfter(LocalDate.now()), R.string.kid_form_birthdate_error)
    }
}

class ValidateGenderUseCase {
    /**
     * Gender.NONE fails only when the field is required.
     */
    operator fun invoke(gender: Gender, required: Boolean) = result(!required || gender != Gender.NONE, R.string.kid_form_gender_error)
}

class ValidateKinshipUseCase {
    operator fun invoke(kinship: Kinship, required: Boolean) =
        result(!required || kinship != Kinship.NONE, R.string.kid_form_kinship_error)
}

class ValidatePhotoUseCase {
    operator fun invoke(photo: String, required: Boolean) = result(!required || photo.isNotBlank(), R.string.kid_form_photo_error)
}

/** A declared restriction needs its description. */
class ValidateFoodRestrictionsUseCase {
    /**
     * The three restriction checks share one message, and the text must be non-blank only when
     * hasRestriction is true.
     */
    operator fun invoke(text: String, hasRestriction: Boolean) =
        result(!hasRestriction || text.isNotBlank(), R.string.kid_form_restriction_error)
}

class ValidateAllergyRestrictionsUseCase {
    operator fun invoke(text: String, hasRestriction: Boolean) =
        result(!hasRestriction || text.isNotBlank(), R.string.kid_form_restriction_error)
}

class ValidateSpecialNeedsUseCase {
    operator fun invoke(text: String, hasRestriction: Boolean) =
        result(!hasRestriction || text.isNotBlank(), R.string.kid_form_restriction_error)
}
