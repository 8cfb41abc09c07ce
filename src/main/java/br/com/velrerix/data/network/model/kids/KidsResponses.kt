/*
 * Gson shapes of the kids endpoints' answers. DataResponse wraps a single payload, and
 * PageResponse wraps a list with its paging meta. KidResponse gathers a kid's guardians, classroom
 * history, available and booked classrooms and check-in state. Nearly every field is nullable with
 * a default, so Gson uses the no-argument constructor, and a key the backend omits reads as null.
 */
package br.com.velrerix.data.network.model.kids

import com.google.gson.annotations.SerializedName

/** The kids endpoints answer {"data": ...}. */
data class DataResponse<T>(val data: T)

/** A page of a list: {"objects": [...], "meta": {"limit", "offset", "total_count"}}. */
data class PageResponse<T>(val objects: List<T>? = null, val meta: PageMetaResponse? = null)

/**
 * Paging counters. The next offset is offset plus limit; with limit 20, offset 40 and totalCount
 * 45, this page holds the last 5 items. totalCount is a Long, while limit and offset are Int.
 */
data class PageMetaResponse(
    val limit: Int? = null,
    val offset: Int? = null,
    @SerializedName("total_count") val totalCount: Long? = null,
)

/**
 * A kid as the backend returns it. It carries more than KidRequest: age, email, the tertiary
 * group, history, available and booked classrooms, the two check-in flags, membershipId and
 * className. relatives here are GuardianResponse objects.
 */
data class KidResponse(
    val id: Int? = null,
    @SerializedName("full_name") val fullName: String? = null,
    val nickname: String? = null,
    val birthdate: String? = null,
    val age: Int? = null,
    val email: String? = null,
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
    val relatives: List<GuardianResponse>? = null,
    @SerializedName("resource_uri") val resourceUri: String? = null,
    @SerializedName("tertiary_group") val tertiaryGroup: TertiaryGroupResponse? = null,
    @SerializedName("classroom_history") val classroomHistory: List<ClassroomHistoryResponse>? = null,
    @SerializedName("available_classrooms") val availableClassrooms: List<ClassroomResponse>? = null,
    @SerializedName("booked_classrooms") val bookedClassrooms: List<ClassroomResponse>? = null,
    @SerializedName("check_in_pending") val checkInPending: Boolean? = null,
    @SerializedName("check_in_active") val checkInActive: Boolean? = null,
    @SerializedName("membership_id") val membershipId: String? = null,
    @SerializedName("class_name") val className: String? = null,
)

/**
 * Only the group's name is read.
 */
data class TertiaryGroupResponse(val name: String? = null)

/**
 * One past classroom stay; check-in and check-out stay as the backend's strings and are not parsed
 * into times.
 */
data class ClassroomHistoryResponse(
    val classroom: String? = null,
    @SerializedName("check_in") val checkIn: String? = null,
    @SerializedName("check_out") val checkOut: String? = null,
)

/**
 * A guardian as returned; member is a nested object, and childs lists strings.
 */
data class GuardianResponse(
    val id: Int? = null,
    @SerializedName("is_main") val isMain: Boolean? = null,
    val kinship: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    val cpf: String? = null,
    val email: String? = null,
    val cellphone: String? = null,
    @SerializedName("resource_uri") val resourceUri: String? = null,
    val member: GuardianMemberResponse? = null,
    @SerializedName("is_this_member_actual_user") val isThisMemberActualUser: Boolean? = null,
    val childs: List<String>? = null,
)

/**
 * The guardian's member: its resource URI and the person record that holds the photo.
 */
data class GuardianMemberResponse(
    @SerializedName("resource_uri") val resourceUri: String? = null,
    @SerializedName("basic_user_person") val basicUserPerson: MemberPersonResponse? = null,
)

/**
 * Only the photo is read from the person.
 */
data class MemberPersonResponse(val photo: String? = null)

/**
 * A classroom; its dates stay strings, and minAge and maxAge give its age range.
 */
data class ClassroomResponse(
    val id: Int? = null,
    val title: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("min_age") val minAge: Int? = null,
    @SerializedName("max_age") val maxAge: Int? = null,
    @SerializedName("resource_uri") val resourceUri: String? = null,
)

/** A reservation, or a check-in that can be checked out: the kid in the classroom. */
data class KidClassroomResponse(val id: Int? = null, val child: KidResponse? = null, val classroom: ClassroomResponse? = null)

/**
 * The church's kids settings. Both flags default to false, so a missing key reads as off.
 */
data class KidsConfigResponse(
    @SerializedName("check_in_check_out_authorized_children") val checkInCheckOutAuthorizedChildren: Boolean = false,
    @SerializedName("use_module_with_printer") val useModuleWithPrinter: Boolean = false,
)

/**
 * A kids notification; every field, the date included, is a nullable string.
 */
data class KidsNotificationResponse(
    val date: String? = null,
    val authorization: String? = null,
    val title: String? = null,
    val description: String? = null,
    val category: String? = null,
)

/** The answer to a reservation, a check-in or a checkout: the code its QR code shows; a check-in at a printer is done at once. */
data class CodeResponse(val code: String? = null, @SerializedName("checked_in") val checkedIn: Boolean? = null)
