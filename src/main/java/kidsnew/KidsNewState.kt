/*
 * Holds the state and the events of the kid registration form. KidsNewFormState keeps each field's
 * text or choice and its error string resource, which stays null while the field is valid. Its
 * *Rule flags start true for name, birthdate and kinship and false for nickname and photo; gender
 * has no rule flag. KidsNewValidationState pairs each restriction, allergy and special-needs
 * toggle with its text and error, and adds the photo, observation and go-alone fields. The screen
 * reports each edit as a KidsNewEvent, and Submit asks for the form to be sent.
 */
package kidsnew

import androidx.annotation.StringRes
import br.com.velrerix.domain.model.kids.Gender
import br.com.velrerix.domain.model.kids.Kinship

/**
 * The kid's fields of the registration form, the message of each invalid one, and whether each is required
 * (the birthdate's is its eight digits, ddMMyyyy).
 */
data class KidsNewFormState(
    val name: String = "",
    @StringRes val nameError: Int? = null,
    val nameRule: Boolean = true,
    val nickname: String = "",
    @StringRes val nicknameError: Int? = null,
    val nicknameRule: Boolean = false,
    val birthdate: String = "",
    @StringRes val birthdateError: Int? = null,
    val birthdateRule: Boolean = true,
    val gender: Gender = Gender.NONE,
    @StringRes val genderError: Int? = null,
    val kinship: Kinship = Kinship.NONE,
    @StringRes val kinshipError: Int? = null,
    val kinshipRule: Boolean = true,
    val photo: String = "",
    @StringRes val photoError: Int? = null,
    val photoRule: Boolean = false,
)

/** The kid's restrictions and permissions, and the message of each invalid one. */
data class KidsNewValidationState(
    val showPhoto: Boolean = false,
    val hasFoodRestrictions: Boolean = false,
    val foodRestrictions: String = "",
    @StringRes val foodRestrictionsError: Int? = null,
    val hasAllergies: Boolean = false,
    val allergies: String = "",
    @StringRes val allergiesError: Int? = null,
    val hasSpecialNeeds: Boolean = false,
    val specialNeeds: String = "",
    @StringRes val specialNeedsError: Int? = null,
    val observations: String = "",
    val canGoAlone: Boolean = false,
)

/** What the member does on the registration form. */
sealed class KidsNewEvent {
    /**
     * Each Changed event carries the new value of exactly one field, in the type that field keeps.
     */
    data class NameChanged(val value: String) : KidsNewEvent()
    data class NicknameChanged(val value: String) : KidsNewEvent()
    /**
     * Gender and kinship arrive as their enums, whose NONE value is the starting choice in the
     * form state.
     */
    data class GenderChanged(val value: Gender) : KidsNewEvent()
    /**
     * The birthdate arrives as raw text, the same type the form state stores it in.
     */
    data class BirthdateChanged(val value: String) : KidsNewEvent()
    data class KinshipChanged(val value: Kinship) : KidsNewEvent()
    data class PhotoChanged(val value: String) : KidsNewEvent()
    /**
     * The text of a restriction and the toggle that enables it come as separate events. For
     * example, FoodRestrictionsChanged carries the text and HasFoodRestrictionsChanged carries the
     * toggle.
     */
    data class FoodRestrictionsChanged(val value: String) : KidsNewEvent()
    data class HasAllergiesChanged(val value: Boolean) : KidsNewEvent()
    data class HasFoodRestrictionsChanged(val value: Boolean) : KidsNewEvent()
    data class ShowPhotoChanged(val value: Boolean) : KidsNewEvent()
    data class HasSpecialNeedsChanged(val value: Boolean) : KidsNewEvent()
    data class ObservationsChanged(val value: String) : KidsNewEvent()
    data class AllergiesChanged(val value: String) : KidsNewEvent()
    data class SpecialNeedsChanged(val value: String) : KidsNewEvent()
    data class CanGoAloneChanged(val value: Boolean) : KidsNewEvent()
    /**
     * Submit is a single object with no data, so every submit event is the same instance.
     */
    object Submit : KidsNewEvent()
}
