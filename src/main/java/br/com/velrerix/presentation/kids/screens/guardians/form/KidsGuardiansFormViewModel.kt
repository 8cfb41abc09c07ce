/*
 * Keeps the state of a form that creates or edits one of a kid's guardians and sends it through
 * domain use cases. loadGuardian picks the kid, the guardian and the starting country, and
 * fillGuardianFields copies that guardian into the editable fields. onEvent applies each field
 * edit and routes Submit to updateGuardian when a guardian is selected, or to createGuardian
 * otherwise. Each save emits Loading and then Error or Processed(true) on a channel that the
 * screen collects as eventFlow. When the main flag is newly set, defineMainGuardian runs after the
 * save and sends the final outcome, and the validate methods write their field errors into
 * fieldsState.
 */
package br.com.velrerix.presentation.kids.screens.guardians.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.domain.usecase.kids.guardian.CreateGuardianException
import br.com.velrerix.domain.usecase.kids.guardian.DefineMainGuardianException
import br.com.velrerix.domain.usecase.kids.guardian.UpdateGuardianException

import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.Country
import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.CountryNameFormatter

import br.com.velrerix.domain.usecase.kids.guardian.UpdateGuardianUseCase
import br.com.velrerix.domain.usecase.kids.guardian.GuardianSaveUseCase
import br.com.velrerix.domain.usecase.kids.guardian.DefineMainGuardianUseCase

import g7.ValidateCpfUseCase
import g7.ValidateEmailUseCase
import g7.ValidateKinshipUseCase
import g7.ValidateNameUseCase
import g7.ValidatePhoneUseCase

import state.KidState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ua.PhoneFormatter

import z8.GuardianFieldsState
import z8.GuardianFormEvent
import z8.GuardianFormState

/**
 * Only the three guardian use cases must be supplied; each validator has a default instance, so it
 * can be replaced without changing callers.
 */
class KidsGuardiansFormViewModel(
    private val createGuardianUseCase: GuardianSaveUseCase,
    private val updateGuardianUseCase: UpdateGuardianUseCase,
    private val defineMainGuardianUseCase: DefineMainGuardianUseCase,
    private val validateName: ValidateNameUseCase = ValidateNameUseCase(),
    private val validateKinship: ValidateKinshipUseCase = ValidateKinshipUseCase(),
    private val validateEmail: ValidateEmailUseCase = ValidateEmailUseCase(),
    private val validateCPF: ValidateCpfUseCase = ValidateCpfUseCase(),
    private val validatePhone: ValidatePhoneUseCase = ValidatePhoneUseCase()
) : ViewModel() {

    /**
     * Context of the form, meaning the kid, the selected guardian and the phone country, kept
     * apart from the user-editable values in fieldsState.
     */
    private val mutableFormState: MutableState<GuardianFormState> = mutableStateOf(GuardianFormState())
    val formState: State<GuardianFormState> = mutableFormState

    /**
     * Holds the editable values and one error per field; the hasXError checks treat a non-null
     * error as a failed field.
     */
    private val mutableFieldsState: MutableState<GuardianFieldsState> = mutableStateOf(GuardianFieldsState())
    val fieldsState: State<GuardianFieldsState> = mutableFieldsState

    /**
     * A rendezvous channel makes each send suspend until the collector takes the event, so a save
     * coroutine waits while nothing collects eventFlow; receiveAsFlow hands each event to a single
     * collector.
     */
    private val eventChannel = Channel<KidState<Boolean>>(capacity = Channel.RENDEZVOUS)
    val eventFlow = eventChannel.receiveAsFlow()

    fun hasNameError(): Boolean {
        return fieldsState.value.nameError != null
    }

    fun hasKinshipError(): Boolean {
        return fieldsState.value.kinshipError != null
    }

    fun hasCpfError(): Boolean {
        return fieldsState.value.cpfError != null
    }

    fun hasEmailError(): Boolean {
        return fieldsState.value.emailError != null
    }

    val hasPhoneError
        get(): Boolean = fieldsState.value.cellphoneError != null

    fun hasSelectedGuardian(): Boolean {
        return formState.value.selectedGuardian != null
    }

    fun selectCountry(country: Country) {
        // Picking the same country again, compared without case, keeps the typed number; a
        // different country clears cellphone.
        if (country.code.equals(formState.value.country.code, ignoreCase = true)) return
        mutableFormState.value = formState.value
            .copy(country = country)
        mutableFieldsState.value = fieldsState.value.copy(cellphone = "")
    }

    fun loadGuardian(guardianId: Int?, kid: Kid?) {
        // A null or unknown guardianId gives a null guardian; the country is then looked up from
        // an empty number and the fields keep their previous values.
        val guardian = kid?.relatives?.firstOrNull { it.id == guardianId }
        // The country picker starts on the country of the guardian's stored phone number
        mutableFormState.value = formState.value.copy(
            kid = kid,
            selectedGuardian = guardian,
            country = CountryNameFormatter.countryOf(PhoneFormatter.stripPhone(guardian?.cellphone.orEmpty()))
        )
        // Must run after the form state is set, because fillGuardianFields reads selectedGuardian
        // from it.
        fillGuardianFields()
    }

    fun fillGuardianFields() {
        // Does nothing when no guardian is selected; null guardian values become empty text,
        // Kinship.NONE or false.
        formState.value.selectedGuardian?.let { guardian ->
            mutableFieldsState.value = fieldsState.value.copy(
                name = guardian.fullName.orEmpty(),
                kinship = guardian.kinship ?: Kinship.NONE,
                cpf = guardian.cpf.orEmpty(),
                email = guardian.email.orEmpty(),
                cellphone = PhoneFormatter.format(guardian.cellphone.orEmpty()),
                isMain = guardian.isMain ?: false,
            )
        }
    }

    fun updateGuardian() {
        viewModelScope.launch {
            // buildGuardian runs inside the coroutine, so it reads the fields as they are when the
            // coroutine starts.
            updateGuardianUseCase.update(buildGuardian())
                .onStart { eventChannel.send(KidState.Loading()) }
                .catch { exception ->
                    if (exception is UpdateGuardianException) {
                        // Only the name field receives a server error; any other exception just
                        // emits Error.
                        mutableFieldsState.value = fieldsState
                            .value.copy(nameError = exception.nameError.message)
                    }
                    eventChannel.send(KidState.Error())
                }
                .collect { guardian ->
                    if (fieldsState.value.isMain && formState.value.selectedGuardian?.isMain != true) {
                        // defineMainGuardian reports the outcome itself, once the guardian is the
                        // main one, so the screen does not leave before that.
                        defineMainGuardian(guardian.copy(isMain = true))
                    } else {
                        eventChannel.send(KidState.Processed(true))
                    }
                }
        }
    }

    fun onEvent(event: GuardianFormEvent) {
        when (event) {
            is GuardianFormEvent.NameChanged -> mutableFieldsState
                .value = fieldsState.value.copy(name = event.value)

            is GuardianFormEvent.KinshipChanged -> mutableFieldsState
                .value = fieldsState.value.copy(kinship = event.value)

            is GuardianFormEvent.CpfChanged -> mutableFieldsState
                .value = fieldsState.value.copy(cpf = event.value)

            is GuardianFormEvent.EmailChanged -> mutableFieldsState
                .value = fieldsState.value.copy(email = event.value)

            is GuardianFormEvent.IsMainChanged -> {
                // A guardian who already is the main one keeps the flag; otherwise it follows the
                // toggle.
                if (formState.value.selectedGuardian?.isMain != true) {
                    mutableFieldsState.value = fieldsState.value.copy(isMain = event.value)
                }
            }

            is GuardianFormEvent.CellphoneChanged -> mutableFieldsState
                .value = fieldsState.value.copy(cellphone = event.value)

            // A selected guardian means an edit of that guardian; otherwise a new guardian is
            // created for the loaded kid.
            GuardianFormEvent.Submit -> {
                if (hasSelectedGuardian()) {
                    updateGuardian()
                } else {
                    createGuardian()
                }
            }
        }
    }

    fun validateForm(): Boolean {
        // Every validator runs so that all field errors are shown at once
        val isNameValid = validateName()
        val isEmailValid = validateEmail()
        val isKinshipValid = validateKinship()
        val isCpfValid = validateCPF()
        val isPhoneValid = validatePhone()
        // All five results are computed before this expression, so && cannot skip a validator; one
        // false makes the whole form invalid.
        return isNameValid &&
                isEmailValid &&
                isKinshipValid &&
                isCpfValid &&
                isPhoneValid
    }

    fun validateCPF(): Boolean {
        // Each validator follows this pattern: check the current value, store the result's error
        // in its own field of fieldsState, and return the success flag.
        val cpfResult = validateCPF.execute(fieldsState.value.cpf, true)
        mutableFieldsState.value = fieldsState.value.copy(cpfError = cpfResult.error)
        return cpfResult.successful
    }

    fun validateEmail(): Boolean {
        val emailResult = validateEmail.execute(fieldsState.value.email, true)
        mutableFieldsState.value = fieldsState.value.copy(emailError = emailResult.error)
        return emailResult.successful
    }

    fun validateKinship(): Boolean {
        val kinshipResult = validateKinship.execute(fieldsState.value.kinship, true)
        mutableFieldsState.value = fieldsState.value.copy(kinshipError = kinshipResult.error)
        return kinshipResult.successful
    }

    fun validateName(): Boolean {
        val nameResult = validateName.execute(fieldsState.value.name, true)
        mutableFieldsState.value = fieldsState.value.copy(nameError = nameResult.error)
        return nameResult.successful
    }

    fun validatePhone(): Boolean {
        // Checks the number as typed, without the dial code, which is only prepended in
        // buildGuardian.
        val phoneResult = validatePhone.execute(fieldsState.value.cellphone, true)
        mutableFieldsState.value = fieldsState.value.copy(cellphoneError = phoneResult.error)
        return phoneResult.successful
    }

    fun createGuardian() {
        viewModelScope.launch {
            val guardian = buildGuardian()
            val memberId = formState.value.kid?.id

            // Requires that loadGuardian ran with a kid that has an id; otherwise the !! throws
            // inside the coroutine before any event is sent.
            createGuardianUseCase.save(memberId!!, guardian)
                .onStart { eventChannel.send(KidState.Loading()) }
                .catch { exception ->
                    if (exception is CreateGuardianException) {
                        mutableFieldsState.value = fieldsState
                            .value.copy(nameError = exception.nameError.message)
                    }
                    eventChannel.send(KidState.Error())
                }
                .collect { createdGuardian ->
                    if (fieldsState.value.isMain) {
                        // defineMainGuardian reports the outcome itself, once the new guardian is
                        // the main one, so the screen does not leave before that.
                        defineMainGuardian(createdGuardian.copy(isMain = true))
                    } else {
                        eventChannel.send(KidState.Processed(true))
                    }
                }
        }
    }

    /**
     * Starts its own coroutine, so the calling save collector returns at once while this flow
     * sends a second Loading and then the final Error or Processed(true).
     */
    private fun defineMainGuardian(guardian: Guardian) {
        viewModelScope.launch {
            val memberId = formState.value.kid?.id

            // Receives the saved guardian with isMain forced to true, plus the kid's id, which
            // must be non-null as in createGuardian.
            defineMainGuardianUseCase.defineMain(guardian, memberId!!)
                .onStart { eventChannel.send(KidState.Loading()) }
                .catch { exception ->
                    if (exception is DefineMainGuardianException) {
                        mutableFieldsState.value = fieldsState
                            .value.copy(nameError = exception.nameError.message)
                    }
                    eventChannel.send(KidState.Error())
                }
                .collect { eventChannel.send(KidState.Processed(true)) }
        }
    }

    /**
     * The country code in upper case, for example "br" becomes "BR".
     */
    val upperCountryCode
        get(): String = formState.value.country.code.uppercase()

    /**
     * Plain concatenation with no cleanup: with dialCode "+55" and number "11987654321" the result
     * is "+5511987654321".
     */
    fun withCountryCode(number: String) = formState.value.country.dialCode + number

    /**
     * The first relative flagged as the actual user; null when no kid is loaded or no relative has
     * the flag.
     */
    fun findActualUserGuardian(): Guardian? {
        return formState.value.kid?.relatives?.firstOrNull {
            it.isThisMemberActualUser == true
        }
    }

    private fun buildGuardian(): Guardian {
        val actualUserGuardian = findActualUserGuardian()
        val kinshipGuardian = formState.value.selectedGuardian
        val guardianFieldsState = fieldsState.value

        // A new guardian gets a null id, and its resourceUri and member fall back to those of the
        // actual user's guardian entry; childs and the actual-user flag come only from the
        // selected guardian, defaulting to null and false.
        return Guardian(
            id = kinshipGuardian?.id,
            isMain = guardianFieldsState.isMain,
            kinship = guardianFieldsState.kinship,
            fullName = guardianFieldsState.name,
            cpf = guardianFieldsState.cpf,
            email = guardianFieldsState.email,
            cellphone = withCountryCode(guardianFieldsState.cellphone),
            resourceUri = kinshipGuardian?.resourceUri ?: actualUserGuardian?.resourceUri,
            member = kinshipGuardian?.member ?: actualUserGuardian?.member,
            isThisMemberActualUser = kinshipGuardian?.isThisMemberActualUser ?: false,
            childs = kinshipGuardian?.childs
        )
    }
}
