/*
 * Converts kids ministry data between network models and domain entities in both directions.
 * Responses for kids, guardians, classrooms, reservations, checkouts and notifications become
 * entities. Entities become requests for creating or patching kids and guardians, reserving,
 * checking in and checking out. The mappers compose: KidResponseToEntityMapper uses the guardian
 * and classroom mappers for its nested lists, and KidCheckoutResponseToEntityMapper runs the
 * reservation mapper first and copies its result. Enum fields arrive as strings and go through
 * enumOf, which falls back to a default instead of throwing on a name it does not know.
 */
package br.com.velrerix.data.mapper

import br.com.velrerix.data.network.model.kids.CheckInRequest
import br.com.velrerix.data.network.model.kids.CheckoutRequest
import br.com.velrerix.data.network.model.kids.ClassroomResponse
import br.com.velrerix.data.network.model.kids.CodeResponse
import br.com.velrerix.data.network.model.kids.GuardianRequest
import br.com.velrerix.data.network.model.kids.GuardianResponse
import br.com.velrerix.data.network.model.kids.KidClassroomRequest
import br.com.velrerix.data.network.model.kids.KidClassroomResponse
import br.com.velrerix.data.network.model.kids.KidRequest
import br.com.velrerix.data.network.model.kids.KidResponse
import br.com.velrerix.data.network.model.kids.KidsNotificationResponse
import br.com.velrerix.data.network.model.kids.RelativeRequest
import br.com.velrerix.data.network.model.kids.RelativesRequest
import br.com.velrerix.data.network.model.kids.ReservationRequest
import br.com.velrerix.domain.model.kids.Authorization
import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.domain.model.kids.ClassroomHistory
import br.com.velrerix.domain.model.kids.Gender
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.GuardianMember
import br.com.velrerix.domain.model.kids.MemberPerson
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidCheckout
import br.com.velrerix.domain.model.kids.KidTertiaryGroup
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.domain.model.kids.Reservation
import checkin.CheckInEntity
import checkin.CheckInResponse
import checkout.CheckoutCreated
import notification.KidsNotification
import notification.NotificationCategory
import o3.ItemMapper
import o3.Mapper
import o3.MenuItemListMapper
import payload.CheckoutPayload

/**
 * Compares the exact constant name, case-sensitively, instead of calling valueOf, so null, an
 * unknown string, or a string that differs only in case yields default rather than an
 * IllegalArgumentException.
 */
private inline fun <reified E : Enum<E>> enumOf(name: String?, default: E): E =
    enumValues<E>().firstOrNull { it.name == name } ?: default

class ClassroomResponseToEntityMapper : ItemMapper<ClassroomResponse, Classroom> {
    /**
     * Arguments are positional, so they must stay in Classroom's constructor order; reordering
     * either class would swap fields of the same type without a compile error.
     */
    override fun map(input: ClassroomResponse) = with(input) {
        Classroom(id, title, startDate, endDate, minAge, maxAge, resourceUri)
    }
}

class GuardianResponseToEntityMapper : ItemMapper<GuardianResponse?, Guardian?> {
    /**
     * A null response maps to null, which lets KidResponseToEntityMapper drop it with mapNotNull.
     * kinship falls back to Kinship.NONE, and the member keeps only its resource URI plus the
     * photo when a basic person is present.
     */
    override fun map(input: GuardianResponse?) = input?.run {
        Guardian(
            id = id,
            isMain = isMain,
            kinship = enumOf(kinship, Kinship.NONE),
            fullName = fullName,
            cpf = cpf,
            email = email,
            cellphone = cellphone,
            resourceUri = resourceUri,
            member = member?.let { GuardianMember(it.resourceUri, it.basicUserPerson?.let { person -> MemberPerson(person.photo) }) },
            isThisMemberActualUser = isThisMemberActualUser,
            childs = childs,
        )
    }
}

/**
 * Each nested list stays null when the response's list is null, rather than becoming empty.
 */
class KidResponseToEntityMapper(
    private val guardianMapper: GuardianResponseToEntityMapper,
    private val classroomMapper: ClassroomResponseToEntityMapper,
) : Mapper<KidResponse, Kid> {
    /**
     * gender falls back to Gender.NONE. Relatives drop entries the guardian mapper turns into
     * null, while both classroom lists map every item. The tertiary group keeps only its name, and
     * each history entry keeps classroom, check-in and check-out.
     */
    override fun map(input: KidResponse) = with(input) {
        Kid(
            id = id,
            fullName = fullName,
            nickname = nickname,
            birthdate = birthdate,
            age = age,
            email = email,
            gender = enumOf(gender, Gender.NONE),
            hasAllergies = hasAllergies,
            allergies = allergies,
            hasFoodRestrictions = hasFoodRestrictions,
            foodRestrictions = foodRestrictions,
            hasSpecialNeeds = hasSpecialNeeds,
            specialNeeds = specialNeeds,
            observations = observations,
            photo = photo,
            canGoAlone = canGoAlone,
            relatives = relatives?.mapNotNull(guardianMapper::map),
            resourceUri = resourceUri,
            tertiaryGroup = tertiaryGroup?.let { KidTertiaryGroup(it.name) },
            classroomHistory = classroomHistory?.map { ClassroomHistory(it.classroom, it.checkIn, it.checkOut) },
            availableClassrooms = availableClassrooms?.map(classroomMapper::map),
            checkInPending = checkInPending,
            checkInActive = checkInActive,
            membershipId = membershipId,
            className = className,
            bookedClassrooms = bookedClassrooms?.map(classroomMapper::map),
            showPhoto = showPhoto,
        )
    }
}

/**
 * This is the reverse of the guardian response mapping. kinship goes back as its constant name or
 * null, and member is reduced to its resourceUri. The photo, childs and isThisMemberActualUser are
 * not sent, and the arguments are positional, so their order must match GuardianRequest.
 */
class GuardianEntityToRequestMapper : ItemMapper<Guardian, GuardianRequest> {
    override fun map(input: Guardian) = with(input) {
        GuardianRequest(id, isMain, kinship?.name, fullName, cpf, email, cellphone, resourceUri, member?.resourceUri)
    }
}

/**
 * Builds the body for creating or patching a kid. Kid fields the request does not take, such as
 * age, email, the classroom lists and the check-in state, are left out. gender is sent as its
 * constant name or null, and relatives go through GuardianEntityToRequestMapper.
 */
class KidEntityToRequestMapper(private val guardianMapper: GuardianEntityToRequestMapper) : ItemMapper<Kid, KidRequest> {
    override fun map(input: Kid) = with(input) {
        KidRequest(
            id = id,
            fullName = fullName,
            nickname = nickname,
            birthdate = birthdate,
            gender = gender?.name,
            hasAllergies = hasAllergies,
            allergies = allergies,
            hasFoodRestrictions = hasFoodRestrictions,
            foodRestrictions = foodRestrictions,
            hasSpecialNeeds = hasSpecialNeeds,
            specialNeeds = specialNeeds,
            observations = observations,
            photo = photo,
            canGoAlone = canGoAlone,
            showPhoto = showPhoto,
            relatives = relatives?.map(guardianMapper::map),
        )
    }
}

class RelativesEntityToRequestMapper : ItemMapper<GuardianRequest, RelativesRequest> {
    /**
     * Wraps one guardian in a single-item list, the shape createGuardian sends.
     */
    override fun map(input: GuardianRequest) = RelativesRequest(listOf(input))
}

class RelativeEntityToRequestMapper : ItemMapper<GuardianRequest, RelativeRequest> {
    /**
     * Keeps only the guardian's id, the body that deleteRelatives and defineMainGuardian send.
     */
    override fun map(input: GuardianRequest) = RelativeRequest(input.id)
}

class ReservationEntityToRequestMapper : MenuItemListMapper<Reservation, ReservationRequest> {
    /**
     * Turns the whole selection into one request, with one kid and classroom pair per reservation
     * in list order; an empty list gives a request with no pairs.
     */
    override fun map(input: List<Reservation>) =
        ReservationRequest(input.map { KidClassroomRequest(kid = it.kidUri, classroom = it.classroomUri) })
}

class CheckInEntityToRequestMapper : Mapper<CheckInEntity, CheckInRequest> {
    /**
     * eventNodeId goes once at the top, while each pair takes kidId as kid and classroomId as
     * classroom.
     */
    override fun map(input: CheckInEntity) =
        CheckInRequest(input.eventNodeId, input.checkIn.map { KidClassroomRequest(kid = it.kidId, classroom = it.classroomId) })
}

class CheckInResponseToEntityMapper : Mapper<CodeResponse, CheckInResponse> {
    /**
     * Copies the code and the checkedIn value of the answer.
     */
    override fun map(input: CodeResponse) = CheckInResponse(input.code, input.checkedIn)
}

class CheckoutEntityToRequestMapper : MenuItemListMapper<CheckoutPayload, CheckoutRequest> {
    /**
     * Same shape as a reservation: one request holding one kid and classroom pair per payload, in
     * list order.
     */
    override fun map(input: List<CheckoutPayload>) =
        CheckoutRequest(input.map { KidClassroomRequest(kid = it.kidResource, classroom = it.classroomResource) })
}

class CheckoutResponseToEntityMapper : Mapper<CodeResponse, CheckoutCreated> {
    /**
     * Keeps only the code; checkedIn is dropped.
     */
    override fun map(input: CodeResponse) = CheckoutCreated(input.code)
}

/** A reservation, and a check-in to check out, are both a kid in a classroom. */
class KidsReservationResponseToEntityMapper(
    private val kidMapper: KidResponseToEntityMapper,
    private val classroomMapper: ClassroomResponseToEntityMapper,
) : ItemMapper<KidClassroomResponse, KidsReservation> {
    /**
     * child and classroom may each be absent and are mapped only when present, so the entity holds
     * null instead of failing.
     */
    override fun map(input: KidClassroomResponse) =
        KidsReservation(input.id, input.child?.let(kidMapper::map), input.classroom?.let(classroomMapper::map))
}

class KidCheckoutResponseToEntityMapper(private val reservationMapper: KidsReservationResponseToEntityMapper) :
    ItemMapper<KidClassroomResponse, KidCheckout> {
    /**
     * Reuses the reservation mapping and copies its id, child and classroom, so both entities
     * always agree for the same response.
     */
    override fun map(input: KidClassroomResponse) = reservationMapper.map(input).run { KidCheckout(id, child, classroom) }
}

class KidsNotificationResponseToEntityMapper : ItemMapper<KidsNotificationResponse, KidsNotification> {
    /**
     * Every text field falls back to an empty string, authorization defaults to NONE, and a
     * missing or unknown category becomes KDA, so every response yields a notification.
     */
    override fun map(input: KidsNotificationResponse) = with(input) {
        KidsNotification(
            date = date.orEmpty(),
            authorization = enumOf(authorization, Authorization.NONE),
            title = title.orEmpty(),
            description = description.orEmpty(),
            category = enumOf(category, NotificationCategory.KDA),
        )
    }
}
