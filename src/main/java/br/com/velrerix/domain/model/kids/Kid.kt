/*
 * Models the kids ministry as the app handles it: kids, their guardians and classrooms,
 * reservations and check-outs, and the restriction card. Nearly every field is nullable with a
 * null default, so a partly filled object can be built from any backend reply or form state, and
 * callers must handle null everywhere. The Parcelable types pass between screens, while the
 * reservation, check-out and restriction types are plain. Gender and Kinship carry string
 * resources for their labels, and NONE shows the form's default text.
 */
package br.com.velrerix.domain.model.kids

import android.os.Parcelable
import androidx.annotation.StringRes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import kotlinx.parcelize.Parcelize

/** A child of the member's family registered in the kids ministry. */
@Parcelize
data class Kid(
    val id: Int? = null,
    val fullName: String? = null,
    val nickname: String? = null,
    val birthdate: String? = null,
    val age: Int? = null,
    val email: String? = null,
    val gender: Gender? = null,
    val hasAllergies: Boolean? = null,
    val allergies: String? = null,
    val hasFoodRestrictions: Boolean? = null,
    val foodRestrictions: String? = null,
    val hasSpecialNeeds: Boolean? = null,
    val specialNeeds: String? = null,
    val observations: String? = null,
    val photo: String? = null,
    val canGoAlone: Boolean? = null,
    val relatives: List<Guardian>? = null,
    val resourceUri: String? = null,
    val tertiaryGroup: KidTertiaryGroup? = null,
    val classroomHistory: List<ClassroomHistory>? = null,
    val availableClassrooms: List<Classroom>? = null,
    val checkInPending: Boolean? = null,
    val checkInActive: Boolean? = null,
    val membershipId: String? = null,
    val className: String? = null,
    val bookedClassrooms: List<Classroom>? = null,
    val showPhoto: Boolean? = null,
) : Parcelable

/** The church group a kid belongs to. */
@Parcelize
data class KidTertiaryGroup(val name: String? = null) : Parcelable

/** One stay of the kid in a classroom: checked in and out at these date-times (ISO, "yyyy-MM-ddTHH:mm:ss"). */
@Parcelize
data class ClassroomHistory(val classroom: String? = null, val checkIn: String? = null, val checkOut: String? = null) : Parcelable

/** A person responsible for a kid; the main guardian manages the others. */
@Parcelize
data class Guardian(
    val id: Int? = null,
    val isMain: Boolean? = null,
    val kinship: Kinship? = null,
    val fullName: String? = null,
    val cpf: String? = null,
    val email: String? = null,
    val cellphone: String? = null,
    val resourceUri: String? = null,
    /** The member this guardian is, when the guardian is a church member; null for a visitor. */
    val member: GuardianMember? = null,
    val isThisMemberActualUser: Boolean? = null,
    val childs: List<String>? = null,
) : Parcelable {
    /** The guardian's id as the guardians endpoint addresses it. */
    val uuid: Int? get() = id
}

/** The church member a guardian is: the member's resource and person. */
@Parcelize
data class GuardianMember(val resourceUri: String? = null, val basicUserPerson: MemberPerson? = null) : Parcelable

/**
 * The guardian member's person, holding only the photo address; null when that photo is missing.
 */
@Parcelize
data class MemberPerson(val photo: String? = null) : Parcelable

/**
 * A kid's gender, each value naming the string resource for its label; NONE is the not-chosen
 * state and shares its default text with Kinship.NONE.
 */
enum class Gender(@StringRes val stringResource: Int) {
    NONE(R.string.kids_new_default_text),
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female),
}

/**
 * A guardian's relation to the kid, each value naming the string resource for its label; OTHER
 * covers relations not listed and NONE means not chosen yet.
 */
enum class Kinship(@StringRes val stringResource: Int) {
    NONE(R.string.kids_new_default_text),
    FATHER(R.string.kinship_father),
    MOTHER(R.string.kinship_mother),
    GRANDPARENT(R.string.kinship_grandparent),
    UNCLE(R.string.kinship_uncle),
    SIBLING(R.string.kinship_sibling),
    OTHER(R.string.kinship_other),
}

/** A class of the kids ministry on a given day, for kids from minAge to maxAge years. */
@Parcelize
data class Classroom(
    val id: Int? = null,
    val title: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val resourceUri: String? = null,
) : Parcelable

/** A kid's place booked in a classroom. */
data class KidsReservation(val id: Int? = null, val child: Kid? = null, val classroom: Classroom? = null)

/** A reservation to make: this kid in this classroom. */
data class Reservation(val classroomUri: String, val kidUri: String)

/** A kid checked in a classroom, who can be checked out. */
data class KidCheckout(val id: Int? = null, val child: Kid? = null, val classroom: Classroom? = null)

/** What the kid's card of restrictions shows. */
class KidsRestrictions(
    val showPhoto: Boolean?,
    foodRestrictions: String?,
    allergies: String?,
    specialNeeds: String?,
    observations: String?,
    val canGoAlone: Boolean?,
) {
    /**
     * Each is read once from its constructor parameter under the shorter name the card uses and
     * never changes afterwards. KidsRestrictions is not a data class, so two cards compare by
     * identity.
     */
    val food = foodRestrictions
    val allergy = allergies
    val special = specialNeeds
    val other = observations
}

/** Whether a notification asks the guardian to authorize something, and the answer. */
enum class Authorization { AUTHORIZED, UNAUTHORIZED, NONE }
