/*
 * These kids endpoints return decoded bodies, so any non-2xx status throws HttpException from the
 * suspend call. Lists are paged by limit and offset and come as DataResponse around a
 * PageResponse. Creates and patches of kids and guardians return bare objects, and reservations,
 * check-ins and checkouts answer with a CodeResponse. Relatives are added, removed or made main
 * under a kid's id, while patchGuardian addresses the guardian record itself.
 */
package br.com.velrerix.data.network.service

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The kids ministry's endpoints: the member's kids, their guardians, classrooms, reservations, check-ins. */
interface KidsService {
    @GET("api/kids/")
    suspend fun getKids(@Query("limit") limit: Int, @Query("offset") offset: Int): DataResponse<PageResponse<KidResponse>>

    /**
     * A null id makes Retrofit throw IllegalArgumentException before any request is sent, since
     * path values may not be null. The same holds for patchKid and patchGuardian.
     */
    @GET("api/kids/{id}/")
    suspend fun getKid(@Path("id") id: Int?): DataResponse<KidResponse>

    @POST("api/kids/")
    suspend fun createKid(@Body kid: KidRequest): KidResponse

    @PATCH("api/kids/{id}/")
    suspend fun patchKid(@Path("id") id: Int?, @Body kid: KidRequest): KidResponse

    @POST("api/kids/{id}/relatives/")
    suspend fun createRelatives(@Path("id") kidId: Int, @Body relatives: RelativesRequest): GuardianResponse

    /**
     * Removal is a POST with the relative in the body, not a DELETE, and the Unit result means the
     * response body is ignored.
     */
    @POST("api/kids/{id}/relatives/delete/")
    suspend fun deleteRelatives(@Path("id") kidId: Int, @Body relative: RelativeRequest): Unit

    @POST("api/kids/{id}/relatives/main/")
    suspend fun defineMainGuardian(@Path("id") kidId: Int, @Body relative: RelativeRequest): GuardianResponse

    @PATCH("api/kids/relatives/{id}/")
    suspend fun patchGuardian(@Path("id") guardianId: Int?, @Body guardian: GuardianRequest): GuardianResponse

    /**
     * date is sent as the exact string given, so the caller must format it the way the backend
     * expects. getReservations and getCheckouts take it the same way.
     */
    @GET("api/kids/classrooms/available/")
    suspend fun getAvailableClassrooms(@Query("date") date: String): DataResponse<PageResponse<KidResponse>>

    /**
     * limit, offset and date are non-null here, so all three are always sent. The same holds for
     * getCheckouts, and getNotifications always sends limit and offset.
     */
    @GET("api/kids/reservations/")
    suspend fun getReservations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("date") date: String,
    ): DataResponse<PageResponse<KidClassroomResponse>>

    @POST("api/kids/reservations/")
    suspend fun createReservation(@Body reservations: ReservationRequest): CodeResponse

    /**
     * Returns Unit, so success shows only as the absence of an exception.
     */
    @POST("api/kids/reservations/cancel/")
    suspend fun cancelReservations(@Body reservations: CancelKidReservationRequest): Unit

    @POST("api/kids/checkin/")
    suspend fun createCheckIn(@Body checkIn: CheckInRequest): CodeResponse

    @GET("api/kids/checkout/")
    suspend fun getCheckouts(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("date") date: String,
    ): DataResponse<PageResponse<KidClassroomResponse>>

    @POST("api/kids/checkout/")
    suspend fun createCheckout(@Body checkout: CheckoutRequest): CodeResponse

    @GET("api/kids/config/")
    suspend fun getConfig(): DataResponse<KidsConfigResponse>

    @GET("api/kids/notifications/")
    suspend fun getNotifications(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): DataResponse<PageResponse<KidsNotificationResponse>>
}
