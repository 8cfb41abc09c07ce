/*
 * Holds the immutable state and the user events of the guardian form, plus the state of the kid's
 * guardian list. Every field has a default, so a constructor call with no arguments gives an empty
 * form: blank texts, Kinship.NONE, no errors and isMain false. As data classes, the states compare
 * by value and offer copy for changing a single field.
 */
package z8

import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.Country
import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.CountryNameFormatter

/** The kid whose guardian the form adds or edits (selectedGuardian, null to add one) and the phone's country. */
data class GuardianFormState(
    val kid: Kid? = null,
    val selectedGuardian: Guardian? = null,
    val country: Country = CountryNameFormatter.defaultCountry,
)

/** The guardian's fields (the cellphone without its country code) and why each is invalid. */
data class GuardianFieldsState(
    val name: String = "",
    val nameError: String? = null,
    val kinship: Kinship = Kinship.NONE,
    val kinshipError: String? = null,
    val cpf: String = "",
    val cpfError: String? = null,
    val email: String = "",
    val emailError: String? = null,
    val cellphone: String = "",
    val cellphoneError: String? = null,
    val isMain: Boolean = false,
)

/**
 * Each Changed event carries the new value of exactly one field of GuardianFieldsState. No event
 * here changes the country held in GuardianFormState.
 */
sealed class GuardianFormEvent {
    data class NameChanged(val value: String) : GuardianFormEvent()
    data class KinshipChanged(val value: Kinship) : GuardianFormEvent()
    data class CpfChanged(val value: String) : GuardianFormEvent()
    data class EmailChanged(val value: String) : GuardianFormEvent()
    data class IsMainChanged(val value: Boolean) : GuardianFormEvent()
    data class CellphoneChanged(val value: String) : GuardianFormEvent()
    /**
     * Submit carries no data, so it is a single object rather than a data class.
     */
    object Submit : GuardianFormEvent()
}

/** The kid whose guardians the list shows. */
data class KidScreenState(val kid: Kid? = null)
