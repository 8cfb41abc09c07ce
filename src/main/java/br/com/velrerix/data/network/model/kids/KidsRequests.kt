/*
 * Request bodies for the kids module: a kid's record with its guardians, guardians added or picked
 * by id, and the check-in, checkout, reservation and cancellation calls. Most fields default to
 * null, and Gson leaves null fields out of the body unless the Gson instance enables
 * serializeNulls.
 */
package br.com.velrerix.data.network.model.kids

import com.google.gson.annotations.SerializedName

/**
 * A kid's record; each has_* flag pairs with a free-text field that describes it, such as
 * hasAllergies with allergies, and relatives carries guardians in the same body.
 */
data class KidRequest(
    val id: Int? = null,
    @SerializedName("full_name") val fullName: String? = null,
    val nickname: String? = null,
    val birthdate: String? = null,
    val gender: String? = null,
    @SerializedName("has_allergies") val hasAllergies: Boolean? = null,
    val allergies: String? = null,
    @SerializedName("has_food_restrictions") val hasFoodRestrictions: Boolean? = null,
    @SerializedName("food_restrictions") val foodRestrictions: String? = null,
    @SerializedName("has_special_needs") val hasSpecialNeeds: Boolean? = null,
    @SerializedName("special_needs") val specialNeeds: String? = null,
    val observations: String? = null,
    val photo: String? = null,
    @SerializedName("can_go_alone") val canGoAlone: Boolean? = null,
    @SerializedName("show_photo") val showPhoto: Boolean? = null,
    val relatives: List<GuardianRequest>? = null,
)

/**
 * A guardian to send; member is a plain string here, whereas GuardianResponse nests it as an
 * object.
 */
data class GuardianRequest(
    val id: Int? = null,
    @SerializedName("is_main") val isMain: Boolean? = null,
    val kinship: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    val cpf: String? = null,
    val email: String? = null,
    val cellphone: String? = null,
    @SerializedName("resource_uri") val resourceUri: String? = null,
    val member: String? = null,
)

/** The guardians to add to a kid. */
data class RelativesRequest(val relatives: List<GuardianRequest>)

/** One of a kid's guardians, by its id: the one to remove, or to make the main one. */
data class RelativeRequest(@SerializedName("relative_id") val relativeId: Int?)

/**
 * A check-in at one event node; many kid and classroom pairs go in a single call.
 */
data class CheckInRequest(
    @SerializedName("event_node_id") val eventNodeId: String,
    @SerializedName("check_in") val checkIn: List<KidClassroomRequest>,
)

/**
 * A kid and a classroom, both given as strings rather than the Int ids of the responses.
 */
data class KidClassroomRequest(val kid: String, val classroom: String)

/**
 * A checkout of many kid and classroom pairs in one call.
 */
data class CheckoutRequest(val checkout: List<KidClassroomRequest>)

/**
 * Reserves classrooms for many kids in one call.
 */
data class ReservationRequest(val reservations: List<KidClassroomRequest>)

/**
 * Cancels reservations by their Int ids, the id of each KidClassroomResponse.
 */
data class CancelKidReservationRequest(val reservations: List<Int>)
