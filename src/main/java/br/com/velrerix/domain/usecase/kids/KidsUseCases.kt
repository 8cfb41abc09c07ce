/*
 * Thin use cases over KidsRepository for the kids screens: listing kids and their details,
 * creating and editing them, booking and cancelling classrooms, checking in and out, and
 * notifications. Each forwards its arguments unchanged and returns the repository's result.
 * Several also expose invoke as an alias of execute, so callers may use either form. Dates are
 * plain strings passed as given.
 */
package br.com.velrerix.domain.usecase.kids

import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Reservation
import checkin.CheckInEntity
import payload.CheckoutPayload
import u6.KidsRepository

/** The member's kids, a page at a time. */
class GetKidsHomeDataUseCase(private val repository: KidsRepository) {
    /**
     * limit and offset are passed on as given, so paging is up to the caller.
     */
    fun execute(limit: Int, offset: Int) = repository.getKidsList(limit, offset)
}

/** How the church runs its kids ministry: whether kids may be checked in and out, whether labels are printed. */
class GetKidsConfigUseCase(private val repository: KidsRepository) {
    fun execute() = repository.getKidsConfig()
}

/**
 * One kid's detail; a null id is passed to the repository as is.
 */
class GetKidDetailUseCase(private val repository: KidsRepository) {
    fun execute(kidId: Int?) = repository.getKidDetail(kidId)
}

/**
 * Creates a kid from the form's Kid.
 */
class CreateKidUseCase(private val repository: KidsRepository) {
    operator fun invoke(kid: Kid) = repository.createKid(kid)
}

/**
 * Saves changes to an existing kid through a patch call.
 */
class UpdateKidUseCase(private val repository: KidsRepository) {
    operator fun invoke(kid: Kid) = repository.patchKid(kid)
}

/** The member's kids with the classrooms they can have on a day ("yyyy-MM-dd") and those they have. */
class GetKidAvailableClassroomsUseCase(private val repository: KidsRepository) {
    fun execute(date: String) = repository.getKidAvailableClassrooms(date)

    /**
     * Same call as execute, for operator-style callers.
     */
    operator fun invoke(onDate: String) = execute(onDate)
}

/** Books the kids in the classrooms; gives the reservation's code. */
class CreateReservationUseCase(private val repository: KidsRepository) {
    fun execute(reservations: List<Reservation>) = repository.createReservation(reservations)
}

/** The kids' reservations, on a day ("yyyy-MM-dd") or, with an empty date, all of them. */
class GetKidsReservationListUseCase(private val repository: KidsRepository) {
    fun execute(limit: Int, offset: Int, date: String) = repository.getKidsReservationList(limit, offset, date)

    operator fun invoke(limit: Int, offset: Int, onDate: String) = execute(limit, offset, onDate)
}

/**
 * Cancels the reservations with these ids in one call.
 */
class CancelKidsReservationUseCase(private val repository: KidsRepository) {
    fun execute(reservationIds: List<Int>) = repository.cancelKidsReservation(reservationIds)
}

/** Checks the kids in their classrooms; gives the code the QR code shows. */
class CreateCheckInUseCase(private val repository: KidsRepository) {
    fun execute(request: CheckInEntity) = repository.createCheckIn(request)

    operator fun invoke(request: CheckInEntity) = execute(request)
}

/** The kids checked in on a day ("yyyy-MM-dd"), who can be checked out. */
class GetKidsCheckoutInfoUseCase(private val repository: KidsRepository) {
    fun execute(limit: Int, offset: Int, date: String) = repository.getKidsCheckoutList(limit, offset, date)
}

/**
 * Checks out the kids named in the payloads in one call.
 */
class CheckOutKidsUseCase(private val repository: KidsRepository) {
    fun execute(checkouts: List<CheckoutPayload>) = repository.createCheckout(checkouts)
}

/**
 * The kids ministry notifications, a page at a time.
 */
class GetKidsNotificationUseCase(private val repository: KidsRepository) {
    fun execute(limit: Int, offset: Int) = repository.getKidsNotifications(limit, offset)
}
