/*
 * Implements the kids repository by wrapping each call to the kids remote data source in a cold
 * Kotlin flow that does nothing until collected. Read methods fetch a list or item, pass the
 * response data through an injected mapper and emit the domain result. Write methods map domain
 * objects into request models before sending. Several writes hand the repository itself to helper
 * functions such as createKidFlow, which can then use its injected mappers and data source. Every
 * body runs inside unsafeApiCall, and most flows move upstream work to Dispatchers.IO with flowOn.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.kids.KidsRemoteDataSource
import br.com.velrerix.data.network.model.kids.CheckInRequest
import br.com.velrerix.data.network.model.kids.CheckoutRequest
import br.com.velrerix.data.network.model.kids.CodeResponse
import br.com.velrerix.data.network.model.kids.GuardianRequest
import br.com.velrerix.data.network.model.kids.GuardianResponse
import br.com.velrerix.data.network.model.kids.KidClassroomResponse
import br.com.velrerix.data.network.model.kids.KidRequest
import br.com.velrerix.data.network.model.kids.KidResponse
import br.com.velrerix.data.network.model.kids.KidsNotificationResponse
import br.com.velrerix.data.network.model.kids.RelativeRequest
import br.com.velrerix.data.network.model.kids.RelativesRequest
import br.com.velrerix.data.network.model.kids.ReservationRequest
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidCheckout
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.domain.model.kids.Reservation
import checkin.CheckInEntity
import checkin.CheckInResponse
import checkout.CheckoutCreated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o3.ItemMapper
import o3.Mapper
import o3.MenuItemListMapper
import notification.KidsNotification
import payload.CheckoutPayload
import u6.KidsRepository
import y3.DeleteAccountReasonPagedListToEntityMapper

/**
 * Holds only constructor-injected, read-only dependencies, so no state is shared between calls.
 * Members marked internal are visible to module code such as the helpers that receive this
 * instance.
 */
class KidsRepositoryImpl(
    internal val kidsRemoteDataSource: KidsRemoteDataSource,
    private val kidResponseListToEntityListMapper: DeleteAccountReasonPagedListToEntityMapper<KidResponse, Kid>,
    private val kidsNotificationResponseListToEntityListMapper: DeleteAccountReasonPagedListToEntityMapper<KidsNotificationResponse, KidsNotification>,
    internal val kidEntityToRequestMapper: ItemMapper<Kid, KidRequest>,
    internal val kidResponseToEntityMapper: Mapper<KidResponse, Kid>,
    internal val guardianResponseToEntityMapper: ItemMapper<GuardianResponse?, Guardian?>,
    internal val guardianEntityToRequestMapper: ItemMapper<Guardian, GuardianRequest>,
    internal val relativesEntityToRequestMapper: ItemMapper<GuardianRequest, RelativesRequest>,
    internal val relativesEntityToRequestDeleteMapper: ItemMapper<GuardianRequest, RelativeRequest>,
    internal val reservationEntityToRequestMapper: MenuItemListMapper<Reservation, ReservationRequest>,
    internal val checkInEntityToRequestMapper: Mapper<CheckInEntity, CheckInRequest>,
    internal val checkoutEntityToRequestMapper: MenuItemListMapper<CheckoutPayload, CheckoutRequest>,
    private val printerStatusEntityToRequestMapper: Mapper<*, *>? = null,
    private val kidsReservationResponseListToEntityMapper: DeleteAccountReasonPagedListToEntityMapper<KidClassroomResponse, KidsReservation>,
    internal val checkInResponseToEntityMapper: Mapper<CodeResponse, CheckInResponse>,
    private val kidCheckoutResponseToEntityMapper: DeleteAccountReasonPagedListToEntityMapper<KidClassroomResponse, KidCheckout>,
    internal val checkoutResponseToEntityMapper: Mapper<CodeResponse, CheckoutCreated>
): KidsRepository {

    override fun getKidsList(
        limit: Int,
        offset: Int
    ) = flow {
        // limit and offset are forwarded unchanged. Only response.data reaches the mapper, so any
        // other fields on the response wrapper are not emitted.
        unsafeApiCall {
            val response = kidsRemoteDataSource.getKidsList(
                limit = limit,
                offset = offset
            )
            emit(
                kidResponseListToEntityListMapper.map(
                    response.data
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    override fun getKidDetail(id: Int?) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.getKidDetail(
                kidId = id
            )
            // Emits a single mapped Kid, and a null id is passed through to the data source as is.
            emit(kidResponseToEntityMapper.map(response.data))
        }
    }.flowOn(Dispatchers.IO)

    override fun getKidsReservationList(
        limit: Int,
        offset: Int,
        date: String
    ) = flow {
        unsafeApiCall {
            // The date argument is sent as typeFilter, so date filtering happens through that data
            // source parameter.
            val response = kidsRemoteDataSource.getKidsReservationList(
                limit = limit,
                offset = offset,
                typeFilter = date
            )
            emit(
                kidsReservationResponseListToEntityMapper.map(
                    response.data
                )
            )
        }
    }.flowOn(Dispatchers.IO)

    // This flow has no flowOn, so the request and mapping run in the collector's coroutine
    // context. The same holds for deleteGuardian, cancelKidsReservation, defineMainGuardian and
    // getKidsConfig.
    override fun getKidsCheckoutList(
        limit: Int,
        offset: Int,
        date: String
    ) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.getKidsCheckoutList(
                limit = limit,
                offset = offset,
                typeFilter = date
            )
            emit(
                kidCheckoutResponseToEntityMapper.map(
                    response.data
                )
            )
        }
    }

    override fun getKidAvailableClassrooms(date: String) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.getKidAvailableClassrooms(
                date = date
            )
            // Available classrooms are mapped with the same list mapper as getKidsList, so the
            // emitted items are Kid entities.
            emit(kidResponseListToEntityListMapper.map(response.data))
        }
    }.flowOn(Dispatchers.IO)

    override fun createKid(kid: Kid) = flow {
        // Inside flow the implicit receiver is the FlowCollector, so this@KidsRepositoryImpl is
        // needed to pass the outer repository to createKidFlow.
        unsafeApiCall { createKidFlow(this@KidsRepositoryImpl, kid) }
    }.flowOn(Dispatchers.IO)

    override fun patchKid(kid: Kid) = flow {
        unsafeApiCall {
            // The kid is converted to a KidRequest first. Unlike the read methods, the whole
            // response, not a data field, goes to the kid mapper.
            val response = kidsRemoteDataSource.patchkid(
                kidEntityToRequestMapper.map(
                    kid
                )
            )
            emit(kidResponseToEntityMapper.map(response))
        }
    }.flowOn(Dispatchers.IO)

    override fun createGuardian(guardian: Guardian, kidId: Int) = flow {
        unsafeApiCall {
            createGuardianFlow(this@KidsRepositoryImpl, guardian, kidId)
        }
    }.flowOn(Dispatchers.IO)

    override fun deleteGuardian(guardian: Guardian, kidId: Int) = flow {
        unsafeApiCall {
            // Removal uses two mappings in order: Guardian to GuardianRequest, then
            // GuardianRequest to the delete-shaped RelativeRequest. The raw response is emitted
            // without mapping.
            val response = kidsRemoteDataSource.deleteRelatives(
                request = relativesEntityToRequestDeleteMapper.map(
                    guardianEntityToRequestMapper.map(guardian)
                ),kidId = kidId
            )
            emit(response)
        }
    }

    override fun createCheckIn(checkInList: CheckInEntity) = flow {
        unsafeApiCall { createCheckInFlow(this@KidsRepositoryImpl, checkInList) }
    }.flowOn(Dispatchers.IO)

    override fun createCheckout(checkoutList: List<CheckoutPayload>) = flow {
        unsafeApiCall { createCheckoutFlow(this@KidsRepositoryImpl, checkoutList) }
    }.flowOn(Dispatchers.IO)

    override fun cancelKidsReservation(idList: List<Int>) = flow {
        unsafeApiCall {
            // The id list goes to the helper together with the repository, and no mapping happens
            // here.
            cancelKidsReservationFlow(this@KidsRepositoryImpl, idList)
        }
    }

    override fun createReservation(
        reservationList: List<Reservation>
    ) = flow {
        unsafeApiCall {
            createReservationFlow(this@KidsRepositoryImpl, reservationList)
        }
    }.flowOn(Dispatchers.IO)

    override fun getKidsConfig() = flow {
        unsafeApiCall {
            // Config data is emitted exactly as returned, with no mapper applied.
            val response = kidsRemoteDataSource.getConfig()
            emit(response.data)
        }
    }

    override fun patchGuardian(guardian: Guardian) = flow {
        unsafeApiCall {
            // The guardian's uuid selects which record to patch, while the mapped request carries
            // its values.
            val response = kidsRemoteDataSource.patchGuardian(
                guardian = guardianEntityToRequestMapper
                    .map(guardian),
                guardianId = guardian.uuid
            )
            // The mapper accepts and returns nullable values. The !! turns a null result into a
            // NullPointerException raised inside the unsafeApiCall block instead of emitting null.
            emit(guardianResponseToEntityMapper.map(response)!!)
        }
    }.flowOn(Dispatchers.IO)

    override fun defineMainGuardian(guardian: Guardian, kidId: Int) = flow {
        unsafeApiCall {
            defineMainGuardianFlow(this@KidsRepositoryImpl, guardian, kidId)
        }
    }

    override fun getKidsNotifications(limit: Int, offset: Int) = flow {
        unsafeApiCall {
            // Notifications use their own list mapper, and the flow emits one mapped list per
            // collection.
            val response = kidsRemoteDataSource.getKidsNotifications(limit = limit, offset = offset)
            emit(kidsNotificationResponseListToEntityListMapper.map(response.data))
        }
    }.flowOn(Dispatchers.IO)

}
