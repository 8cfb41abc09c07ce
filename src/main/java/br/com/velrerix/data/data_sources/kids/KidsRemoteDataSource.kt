/*
 * Reaches the kids ministry endpoints of KidsService: kids and their guardians, classroom
 * reservations, check-in and check-out, configuration and notifications. The interface fixes the
 * shapes callers see, and the implementation forwards each call unchanged. The only differences
 * are that it reorders arguments to match the service, which takes the kid or guardian id first,
 * and that it takes the kid's id for patching from the request itself. Lists come back as a page
 * wrapped in DataResponse, while creation calls return the created item or a CodeResponse. No
 * state is kept, and whatever KidsService throws reaches the caller.
 */
package br.com.velrerix.data.data_sources.kids

import br.com.velrerix.data.network.model.kids.CancelKidReservationRequest
import br.com.velrerix.data.network.model.kids.CheckInRequest
import br.com.velrerix.data.network.model.kids.CheckoutRequest
import br.com.velrerix.data.network.model.kids.CodeResponse
import br.com.velrerix.data.network.model.kids.DataResponse
import br.com.velrerix.data.network.model.kids.GuardianRequest
import br.com.velrerix.data.network.model.kids.GuardianResponse
import br.com.velrerix.data.network.model.kids.KidClassroomResponse
import br.com.velrerix.data.network.model.kids.KidRequest
import br.com.velrerix.data.network.model.kids.KidResponse
import br.com.velrerix.data.network.model.kids.KidsConfigResponse
import br.com.velrerix.data.network.model.kids.KidsNotificationResponse
import br.com.velrerix.data.network.model.kids.PageResponse
import br.com.velrerix.data.network.model.kids.RelativeRequest
import br.com.velrerix.data.network.model.kids.RelativesRequest
import br.com.velrerix.data.network.model.kids.ReservationRequest
import br.com.velrerix.data.network.service.KidsService

interface KidsRemoteDataSource {
    /**
     * limit and offset page the list; the page sits inside a DataResponse, so callers unwrap twice
     * to reach the kids.
     */
    suspend fun getKidsList(limit: Int, offset: Int): DataResponse<PageResponse<KidResponse>>
    suspend fun getKidDetail(kidId: Int?): DataResponse<KidResponse>
    suspend fun createKid(request: KidRequest): KidResponse
    /**
     * Takes no separate id: the implementation reads it from request.id, so the request must carry
     * the id of an existing kid.
     */
    suspend fun patchkid(request: KidRequest): KidResponse
    /**
     * The request holds a list of relatives; RelativesEntityToRequestMapper builds it with exactly
     * one guardian.
     */
    suspend fun createGuardian(kidId: Int, request: RelativesRequest): GuardianResponse
    /**
     * kidId comes second here but is passed first to the service.
     */
    suspend fun deleteRelatives(request: RelativeRequest, kidId: Int)
    suspend fun defineMainGuardian(kidId: Int, request: RelativeRequest): GuardianResponse
    /**
     * guardianId may be null and is forwarded unchanged as the service's first argument.
     */
    suspend fun patchGuardian(guardian: GuardianRequest, guardianId: Int?): GuardianResponse
    /**
     * The page holds KidResponse items rather than classroom objects.
     */
    suspend fun getKidAvailableClassrooms(date: String): DataResponse<PageResponse<KidResponse>>
    /**
     * typeFilter is forwarded as is; each item pairs a kid with a classroom, which
     * KidsReservationResponseToEntityMapper turns into a KidsReservation.
     */
    suspend fun getKidsReservationList(limit: Int, offset: Int, typeFilter: String): DataResponse<PageResponse<KidClassroomResponse>>
    suspend fun createReservation(request: ReservationRequest): CodeResponse
    suspend fun cancelKidsReservation(request: CancelKidReservationRequest)
    /**
     * The CodeResponse carries a code and a checkedIn value, which CheckInResponseToEntityMapper
     * copies into a CheckInResponse.
     */
    suspend fun createCheckIn(request: CheckInRequest): CodeResponse
    /**
     * Returns the same item type as the reservation list; KidCheckoutResponseToEntityMapper reuses
     * the reservation mapper on it.
     */
    suspend fun getKidsCheckoutList(limit: Int, offset: Int, typeFilter: String): DataResponse<PageResponse<KidClassroomResponse>>
    /**
     * Of the CodeResponse, CheckoutResponseToEntityMapper keeps only the code.
     */
    suspend fun createCheckout(request: CheckoutRequest): CodeResponse
    suspend fun getConfig(): DataResponse<KidsConfigResponse>
    suspend fun getKidsNotifications(limit: Int, offset: Int): DataResponse<PageResponse<KidsNotificationResponse>>
}

/**
 * Pure delegation with no mapping, retry or caching.
 */
class KidsRemoteDataSourceImpl(private val kidsService: KidsService) : KidsRemoteDataSource {
    override suspend fun getKidsList(limit: Int, offset: Int) = kidsService.getKids(limit, offset)
    override suspend fun getKidDetail(kidId: Int?) = kidsService.getKid(kidId)
    override suspend fun createKid(request: KidRequest) = kidsService.createKid(request)
    /**
     * The id is taken from the request and also stays inside the body that is sent.
     */
    override suspend fun patchkid(request: KidRequest) = kidsService.patchKid(request.id, request)
    override suspend fun createGuardian(kidId: Int, request: RelativesRequest) = kidsService.createRelatives(kidId, request)
    /**
     * The order is swapped: the service receives kidId before the request.
     */
    override suspend fun deleteRelatives(request: RelativeRequest, kidId: Int) = kidsService.deleteRelatives(kidId, request)
    override suspend fun defineMainGuardian(kidId: Int, request: RelativeRequest) = kidsService.defineMainGuardian(kidId, request)
    /**
     * The order is swapped: the service receives guardianId before the guardian body.
     */
    override suspend fun patchGuardian(guardian: GuardianRequest, guardianId: Int?) = kidsService.patchGuardian(guardianId, guardian)
    override suspend fun getKidAvailableClassrooms(date: String) = kidsService.getAvailableClassrooms(date)
    override suspend fun getKidsReservationList(limit: Int, offset: Int, typeFilter: String) =
        kidsService.getReservations(limit, offset, typeFilter)
    override suspend fun createReservation(request: ReservationRequest) = kidsService.createReservation(request)
    override suspend fun cancelKidsReservation(request: CancelKidReservationRequest) = kidsService.cancelReservations(request)
    override suspend fun createCheckIn(request: CheckInRequest) = kidsService.createCheckIn(request)
    override suspend fun getKidsCheckoutList(limit: Int, offset: Int, typeFilter: String) =
        kidsService.getCheckouts(limit, offset, typeFilter)
    override suspend fun createCheckout(request: CheckoutRequest) = kidsService.createCheckout(request)
    override suspend fun getConfig() = kidsService.getConfig()
    override suspend fun getKidsNotifications(limit: Int, offset: Int) = kidsService.getNotifications(limit, offset)
}
