/*
 * The contract for the kids ministry's remote operations. Every call answers through a Flow, lists
 * come as PagedList pages chosen by limit and offset, and the daily lists also take a date string.
 */
package u6

import br.com.velrerix.data.network.model.kids.KidsConfigResponse
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidCheckout
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.domain.model.kids.Reservation
import checkin.CheckInEntity
import checkin.CheckInResponse
import checkout.CheckoutCreated
import kotlinx.coroutines.flow.Flow
import notification.KidsNotification
import paging.PagedList
import payload.CheckoutPayload

/** The kids ministry's data: the member's kids, their guardians, reservations, check-ins and checkouts. */
interface KidsRepository {
    fun getKidsList(limit: Int, offset: Int): Flow<PagedList<Kid>>
    fun getKidDetail(id: Int?): Flow<Kid>
    fun getKidsReservationList(limit: Int, offset: Int, date: String): Flow<PagedList<KidsReservation>>
    fun getKidsCheckoutList(limit: Int, offset: Int, date: String): Flow<PagedList<KidCheckout>>
    /**
     * Returns a PagedList of Kid, not of classrooms, for the given date.
     */
    fun getKidAvailableClassrooms(date: String): Flow<PagedList<Kid>>
    fun createKid(kid: Kid): Flow<Kid>
    fun patchKid(kid: Kid): Flow<Kid>
    /**
     * The guardian calls take the kid's id along with the guardian, except patchGuardian, which
     * takes the guardian alone.
     */
    fun createGuardian(guardian: Guardian, kidId: Int): Flow<Guardian>
    fun deleteGuardian(guardian: Guardian, kidId: Int): Flow<Unit>
    fun createCheckIn(checkInList: CheckInEntity): Flow<CheckInResponse>
    /**
     * Takes all the payloads in one call and answers with a single CheckoutCreated.
     */
    fun createCheckout(checkoutList: List<CheckoutPayload>): Flow<CheckoutCreated>
    fun cancelKidsReservation(idList: List<Int>): Flow<Unit>
    /**
     * Reservations go as a list, and the call answers with a String.
     */
    fun createReservation(reservationList: List<Reservation>): Flow<String>
    fun getKidsConfig(): Flow<KidsConfigResponse>
    fun patchGuardian(guardian: Guardian): Flow<Guardian>
    fun defineMainGuardian(guardian: Guardian, kidId: Int): Flow<Guardian>
    fun getKidsNotifications(limit: Int, offset: Int): Flow<PagedList<KidsNotification>>
}
