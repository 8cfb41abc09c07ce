/*
 * Runs a two-step screen that registers a new kid or edits an existing one, then saves the result
 * through the create or update use case. Three Compose states hold the data. The step state keeps
 * the current step, the loaded kid, a check-in flag and the last error. The form state keeps the
 * basic fields with their rules and errors, and the validation state keeps the restrictions step.
 * The UI sends input through onEvent and calls the validate methods before moving on. On Submit, a
 * Kid is built from all three states, and the save's progress and outcome arrive as KidState
 * events on eventFlow.
 */
package br.com.velrerix.presentation.kids.screens.new_

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.kids.Gender
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.domain.usecase.kids.CreateKidUseCase
import br.com.velrerix.domain.usecase.kids.UpdateKidUseCase
import dates.DateHelper
import kidsnew.KidsNewEvent
import kidsnew.KidsNewFormState
import kidsnew.KidsNewValidationState
import state.KidState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import strings.StringHelper
import app.util.DateFormatter
import app.util.UserSession
import validation.ValidateAllergyRestrictionsUseCase
import validation.ValidateBirthdateUseCase
import validation.ValidateFoodRestrictionsUseCase
import validation.ValidateGenderUseCase
import validation.ValidateKinshipUseCase
import validation.ValidateNameUseCase
import validation.ValidateNicknameUseCase
import validation.ValidatePhotoUseCase
import validation.ValidateSpecialNeedsUseCase

/**
 * Only the create and update use cases have to be supplied. Each validator defaults to a fresh
 * instance, so a caller can swap in any one of them on its own.
 */
class KidsNewViewModel(
    private val createKidUseCase: CreateKidUseCase,
    private val updateKidUseCase: UpdateKidUseCase,
    private val validateName: ValidateNameUseCase = ValidateNameUseCase(),
    private val validateNickname: ValidateNicknameUseCase = ValidateNicknameUseCase(),
    private val validateBirthdate: ValidateBirthdateUseCase = ValidateBirthdateUseCase(),
    private val validateGender: ValidateGenderUseCase = ValidateGenderUseCase(),
    private val validateKinship: ValidateKinshipUseCase = ValidateKinshipUseCase(),
    private val validatePhoto: ValidatePhotoUseCase = ValidatePhotoUseCase(),
    private val validateFoodRestrictions: ValidateFoodRestrictionsUseCase = ValidateFoodRestrictionsUseCase(),
    private val validateAllergyRestrictions: ValidateAllergyRestrictionsUseCase = ValidateAllergyRestrictionsUseCase(),
    private val validateSpecialNeeds: ValidateSpecialNeedsUseCase = ValidateSpecialNeedsUseCase()
) : ViewModel() {

    /**
     * Holds the current step, the kid passed to loadKid, the check-in flag read at init and the
     * error message of the last failed save.
     */
    private val _stepState = mutableStateOf(KidsNewUiState())
    val stepState: State<KidsNewUiState> = _stepState

    /**
     * Holds name, nickname, birthdate, gender, kinship and photo, along with the rule each is
     * checked against and the last error message for each.
     */
    private val _formState = mutableStateOf(KidsNewFormState())
    val formState: State<KidsNewFormState> = _formState

    /**
     * Holds the restriction flags and texts, showPhoto, observations and canGoAlone, along with
     * the errors for food, allergies and special needs.
     */
    private val _validationState = mutableStateOf(KidsNewValidationState())
    val validationState: State<KidsNewValidationState> = _validationState

    /**
     * This is a rendezvous channel, since no capacity is given. Each send in createKid or
     * updateKid suspends until a collector of eventFlow takes the event. receiveAsFlow hands each
     * event to a single collector, and events are never replayed to a later one.
     */
    private val _eventState = Channel<KidState<Kid>>()
    val eventFlow = _eventState.receiveAsFlow()

    /**
     * Starts as true and changes only through toggleEnabled.
     */
    private val _enabled = MutableLiveData(true)
    val enabled: LiveData<Boolean> = _enabled

    init {
        // If the session has no value under this key, the flag is false.
        val checkInAuthorized = UserSession.instance.getBoolean("CHECK_IN_CHECK_OUT_AUTHORIZED_CHILDREN", false)
        _stepState.value = stepState.value.copy(checkInAuthorized = checkInAuthorized)
    }

    // True when an existing kid is being edited
    fun isEditMode(): Boolean {
        // loadKid stores its argument here. Calling loadKid(null) therefore puts the screen back
        // in create mode, and Submit then goes to createKid.
        return stepState.value.kid != null
    }

    /**
     * This and the other has*Error checks read the message stored by the last validate call, not
     * the current input. A field edited after a failed check still reports an error until it is
     * validated again. Allergy, food and special-needs errors live in validationState; the other
     * fields' errors live in formState.
     */
    fun hasAllergiesError(): Boolean {
        return validationState.value.allergiesError != null
    }

    fun hasBirthdateError(): Boolean {
        return formState.value.birthdateError != null
    }

    fun hasFoodRestrictionsError(): Boolean {
        return validationState.value.foodRestrictionsError != null
    }

    fun hasGenderError(): Boolean {
        return formState.value.genderError != null
    }

    fun hasKinshipError(): Boolean {
        return formState.value.kinshipError != null
    }

    fun hasNameError(): Boolean {
        return formState.value.nameError != null
    }

    fun hasNicknameError(): Boolean {
        return formState.value.nicknameError != null
    }

    fun hasPhotoError(): Boolean {
        return formState.value.photoError != null
    }

    fun hasSpecialNeedsError(): Boolean {
        return validationState.value.specialNeedsError != null
    }

    /**
     * The step only advances from a value below 1. Starting from 0, the first call moves to 1 and
     * returns 1, and any further call returns null without changing the step.
     */
    fun nextStep(): Int? {
        return if (stepState.value.step < 1) {
            _stepState.value = stepState.value.copy(step = stepState.value.step + 1)

            stepState.value.step
        } else null
    }

    /**
     * This mirrors nextStep. From 1 the call moves to 0 and returns 0; at 0 it returns null and
     * leaves the step as it is. Starting from 0, the step stays within 0 and 1.
     */
    fun previousStep(): Int? {
        return if (stepState.value.step > 0) {
            _stepState.value = stepState.value.copy(step = stepState.value.step - 1)

            stepState.value.step
        } else null
    }

    /**
     * Each field check follows the same pattern. It passes the value and its rule from formState
     * to the validator and stores result.message as the field's error, where null means no error.
     * It then returns result.successful so callers can gate navigation on it.
     */
    fun validateNameFields(): Boolean {
        val result = validateName(formState.value.name, formState.value.nameRule)
        _formState.value = formState.value.copy(nameError = result.message)
        return result.successful
    }

    fun validateNicknameField(): Boolean {
        val result = validateNickname(
            formState.value.nickname, formState.value.nicknameRule
        )
        _formState.value = formState.value.copy(nicknameError = result.message)
        return result.successful
    }

    fun validateBirthdateField(): Boolean {
        val result = validateBirthdate(formState.value.birthdate, formState.value.birthdateRule)
        _formState.value = formState.value.copy(birthdateError = result.message)
        return result.successful
    }

    fun validateGenderField(): Boolean {
        // Unlike the other fields, gender is always checked with a fixed true argument rather than
        // a rule taken from formState.
        val result = validateGender(formState.value.gender, true)
        _formState.value = formState.value.copy(genderError = result.message)
        return result.successful
    }

    fun validateKinshipField(): Boolean {
        val result = validateKinship(formState.value.kinship, formState.value.kinshipRule)
        _formState.value = formState.value.copy(kinshipError = result.message)
        return result.successful
    }

    fun validatePhotoField(): Boolean {
        val result = validatePhoto(formState.value.photo, formState.value.photoRule)
        _formState.value = formState.value.copy(photoError = result.message)
        return result.successful
    }

    fun validateKidForm(): Boolean {
        // Every field is validated so that all errors are shown at once
        val nameValid = validateNameFields()
        val nicknameValid = validateNicknameField()
        val birthdateValid = validateBirthdateField()
        val genderValid = validateGenderField()
        val kinshipValid = validateKinshipField()
        val photoValid = validatePhotoField()
        return nameValid && nicknameValid && birthdateValid && genderValid && kinshipValid && photoValid
    }

    /**
     * The restriction validators receive the text together with its has* flag from
     * validationState, so the outcome depends on both values.
     */
    fun validateFoodRestrictionsField(): Boolean {
        val result = validateFoodRestrictions(
            validationState.value.foodRestrictions, validationState.value.hasFoodRestrictions
        )
        _validationState.value = validationState.value.copy(foodRestrictionsError = result.message)
        return result.successful
    }

    fun validateAllergiesField(): Boolean {
        val result = validateAllergyRestrictions(
            validationState.value.allergies, validationState.value.hasAllergies
        )
        _validationState.value = validationState.value.copy(allergiesError = result.message)
        return result.successful
    }

    fun validateSpecialNeedsField(): Boolean {
        val result =
            validateSpecialNeeds(validationState.value.specialNeeds, validationState.value.hasSpecialNeeds)
        _validationState.value = validationState.value.copy(specialNeedsError = result.message)
        return result.successful
    }

    /**
     * All three checks run before their results are combined, so every restriction error is stored
     * even when the first one fails.
     */
    fun validateRestrictionsForm(): Boolean {
        val foodRestrictionsValid = validateFoodRestrictionsField()
        val allergiesValid = validateAllergiesField()
        val specialNeedsValid = validateSpecialNeedsField()
        return foodRestrictionsValid && allergiesValid && specialNeedsValid
    }

    private fun getBirthdateString(): String {
        // formState keeps the birthdate as the user typed it, or as loadKid filled it in
        // dd/MM/yyyy form. DateHelper.unmask and toFullYearString turn it into the string sent in
        // the Kid.
        return DateHelper.toFullYearString(DateHelper.unmask(formState.value.birthdate), "20")
    }

    private fun buildGuardian(): Guardian {
        // This requires UserSession to hold a person; otherwise the !! throws a
        // NullPointerException. The guardian takes its kinship from the form and its name, cpf,
        // email and phone from that person.
        return UserSession.instance.person!!.run {
            Guardian(
                null,
                true,
                formState.value.kinship,
                fullName,
                cpf,
                email,
                phone,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Values the form edits come from formState and validationState. Every other field is copied
     * from the kid passed to loadKid, and those are all null when no kid was loaded.
     */
    private fun buildKid(): Kid {
        // relatives falls back to a single guardian built from the session only when the loaded
        // kid has no relatives list or no kid was loaded. When an existing list is present, it is
        // sent unchanged, so the form's kinship does not reach it.
        return Kid(
            id = stepState.value.kid?.id,
            fullName = formState.value.name,
            nickname = formState.value.nickname,
            birthdate = getBirthdateString(),
            age = stepState.value.kid?.age,
            email = stepState.value.kid?.email,
            gender = formState.value.gender,
            hasAllergies = validationState.value.hasAllergies,
            allergies = validationState.value.allergies,
            hasFoodRestrictions = validationState.value.hasFoodRestrictions,
            foodRestrictions = validationState.value.foodRestrictions,
            hasSpecialNeeds = validationState.value.hasSpecialNeeds,
            specialNeeds = validationState.value.specialNeeds,
            observations = validationState.value.observations,
            photo = formState.value.photo,
            canGoAlone = validationState.value.canGoAlone,
            relatives = stepState.value.kid?.relatives ?: listOf(buildGuardian()),
            resourceUri = stepState.value.kid?.resourceUri,
            tertiaryGroup = stepState.value.kid?.tertiaryGroup,
            classroomHistory = stepState.value.kid?.classroomHistory,
            availableClassrooms = stepState.value.kid?.availableClassrooms,
            checkInPending = stepState.value.kid?.checkInPending,
            checkInActive = stepState.value.kid?.checkInActive,
            membershipId = stepState.value.kid?.membershipId,
            className = stepState.value.kid?.className,
            bookedClassrooms = stepState.value.kid?.bookedClassrooms,
            showPhoto = validationState.value.showPhoto
        )
    }

    /**
     * The guardian whose kinship fills the form is the relative flagged as the current user;
     * failing that, the first relative. With no kid, or an empty relatives list, kinship falls
     * back to Kinship.NONE.
     */
    fun loadKid(kid: Kid?) {
        val guardianShip =
            kid?.relatives?.firstOrNull { it.isThisMemberActualUser == true } ?: kid?.relatives?.firstOrNull()

        // The kid is stored first, so isEditMode reflects the new argument.
        _stepState.value = stepState.value.copy(kid = kid)

        // The stored birthdate is reformatted as dd/MM/yyyy to match what the form holds. If
        // normalize yields null, the field becomes an empty string.
        _formState.value = formState.value.copy(
            name = kid?.fullName ?: "",
            nickname = kid?.nickname ?: "",
            gender = kid?.gender ?: Gender.NONE,
            birthdate = StringHelper.normalize(DateFormatter.format("dd/MM/yyyy", kid?.birthdate)) ?: "",
            kinship = guardianShip?.kinship ?: Kinship.NONE,
            photo = kid?.photo ?: ""
        )
        // With a null kid, every toggle resets to false and every text to empty. copy leaves the
        // stored error fields untouched, so errors from an earlier validation remain until the
        // fields are validated again.
        _validationState.value = validationState.value.copy(
            showPhoto = kid?.showPhoto ?: false,
            hasFoodRestrictions = kid?.hasFoodRestrictions ?: false,
            hasAllergies = kid?.hasAllergies ?: false,
            hasSpecialNeeds = kid?.hasSpecialNeeds ?: false,
            foodRestrictions = kid?.foodRestrictions ?: "",
            allergies = kid?.allergies ?: "",
            specialNeeds = kid?.specialNeeds ?: "",
            observations = kid?.observations ?: "",
            canGoAlone = kid?.canGoAlone ?: false
        )
    }

    /**
     * This is public, while updateKid is reachable only through Submit in edit mode. catch sits
     * after onStart and the use case flow, so it handles their failures but not those thrown
     * inside collect.
     */
    fun createKid() {
        viewModelScope.launch {
            val kid = buildKid()

            (createKidUseCase(kid)
                .onStart { _eventState.send(KidState.Loading()) }.catch { error: Throwable ->
                    _stepState.value = stepState.value.copy(errorMessage = error.message.toString())
                    // The message is stored in stepState before the Error event is sent, so
                    // whoever handles Error can already read it.
                    _eventState.send(KidState.Error())
                }.collect {
                    // Every value the use case flow emits becomes its own Processed event.
                    _eventState.send(KidState.Processed(it))
                })
        }
    }

    /**
     * The flow handling is identical to createKid, except that the built Kid goes to the update
     * use case.
     */
    private fun updateKid() {
        viewModelScope.launch {
            val kid = buildKid()

            (updateKidUseCase(kid)
                .onStart { _eventState.send(KidState.Loading()) }.catch { error: Throwable ->
                    _stepState.value = stepState.value.copy(errorMessage = error.message.toString())
                    _eventState.send(KidState.Error())
                }.collect {
                    _eventState.send(KidState.Processed(it))
                })
        }
    }

    /**
     * Change events only store the new value; they never run a validator. Any error shown stays
     * until the matching validate method is called again.
     */
    fun onEvent(event: KidsNewEvent) {
        when (event) {
            is KidsNewEvent.NameChanged -> _formState.value = formState.value.copy(name = event.value)
            is KidsNewEvent.NicknameChanged -> _formState.value = formState.value.copy(nickname = event.value)
            is KidsNewEvent.GenderChanged -> _formState.value = formState.value.copy(gender = event.value)
            is KidsNewEvent.BirthdateChanged -> _formState.value = formState.value.copy(birthdate = event.value)
            is KidsNewEvent.KinshipChanged -> _formState.value = formState.value.copy(kinship = event.value)
            is KidsNewEvent.PhotoChanged -> _formState.value = formState.value.copy(photo = event.value)

            is KidsNewEvent.FoodRestrictionsChanged -> _validationState.value =
                validationState.value.copy(foodRestrictions = event.value)

            is KidsNewEvent.HasAllergiesChanged -> _validationState.value =
                validationState.value.copy(hasAllergies = event.value)

            is KidsNewEvent.HasFoodRestrictionsChanged -> _validationState.value =
                validationState.value.copy(hasFoodRestrictions = event.value)

            is KidsNewEvent.ShowPhotoChanged -> _validationState.value =
                validationState.value.copy(showPhoto = event.value)

            is KidsNewEvent.HasSpecialNeedsChanged -> _validationState.value =
                validationState.value.copy(hasSpecialNeeds = event.value)

            is KidsNewEvent.ObservationsChanged -> _validationState.value =
                validationState.value.copy(observations = event.value)

            is KidsNewEvent.AllergiesChanged -> _validationState.value =
                validationState.value.copy(allergies = event.value)

            is KidsNewEvent.SpecialNeedsChanged -> _validationState.value =
                validationState.value.copy(specialNeeds = event.value)

            is KidsNewEvent.CanGoAloneChanged -> _validationState.value =
                validationState.value.copy(canGoAlone = event.value)

            // Submit chooses between update and create based on whether a kid was loaded.
            // isEditMode() is true exactly when stepState holds a kid, so an edit goes to
            // updateKid() and a fresh form goes to createKid().
            KidsNewEvent.Submit -> if (isEditMode()) updateKid() else createKid()
        }
    }

    /**
     * If the LiveData value were null, ?.not() would keep it null; otherwise the value flips
     * between true and false.
     */
    fun toggleEnabled() {
        _enabled.value = _enabled.value?.not()
    }
}
