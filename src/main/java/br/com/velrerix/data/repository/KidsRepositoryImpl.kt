package br.com.velrerix.data.repository

import b6.CheckIn
import b6.Checkout
import br.com.velrerix.data.data_sources.kids.KidsRemoteDataSource
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Reservation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o3.ItemMapper
import o3.Mapper
import o3.MenuItemListMapper
import u6.KidsRepository
import y3.DeleteAccountReasonPagedListToEntityMapper

/**
 * Every operation returns a cold flow, so nothing is requested until collection, and each new
 * collector sends the request again, including the create, patch and delete calls.
 */
class KidsRepositoryImpl(
    private val kidsRemoteDataSource: KidsRemoteDataSource,
    private val kidResponseListToEntityListMapper: DeleteAccountReasonPagedListToEntityMapper,
    private val kidsNotificationResponseListToEntityListMapper: DeleteAccountReasonPagedListToEntityMapper,
    private val kidEntityToRequestMapper: ItemMapper,
    private val kidResponseToEntityMapper: Mapper,
    private val guardianResponseToEntityMapper: ItemMapper,
    private val guardianEntityToRequestMapper: ItemMapper,
    private val relativesEntityToRequestMapper: ItemMapper,
    private val relativesEntityToRequestDeleteMapper: ItemMapper,
    private val reservationEntityToRequestMapper: MenuItemListMapper,
    private val checkInEntityToRequestMapper: Mapper,
    private val checkoutEntityToRequestMapper: MenuItemListMapper,
    private val printerStatusEntityToRequestMapper: Mapper,
    private val kidsReservationResponseListToEntityMapper: DeleteAccountReasonPagedListToEntityMapper,
    private val checkInResponseToEntityMapper: Mapper,
    private val kidCheckoutResponseToEntityMapper: DeleteAccountReasonPagedListToEntityMapper,
    private val checkoutResponseToEntityMapper: Mapper
): KidsRepository {

    override fun getKidsList(
        limit: Int,
        offset: Int
    ) = flow {
        // emit is called inside the unsafeApiCall block, so it runs in the flow's own context. The
        // IO switch is applied outside the flow with flowOn, not with withContext around emit,
        // which flow does not allow.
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
            emit(kidResponseToEntityMapper.map(response.data))
        }
    }.flowOn(Dispatchers.IO)

    override fun getKidsReservationList(
        limit: Int,
        offset: Int,
        date: String
    ) = flow {
        unsafeApiCall {
            // The date string is sent as typeFilter, not as a date field. Callers must pass a
            // value the remote filter accepts.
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

    /**
     * This flow has no flowOn, so the request and the mapping run in whatever context the
     * collector uses. The same is true for deleteGuardian, cancelKidsReservation, getKidsConfig
     * and defineMainGuardian.
     */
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

    /**
     * The remote data is emitted as it arrives, with no mapper, so collectors see the response
     * type directly.
     */
    override fun getKidAvailableClassrooms(date: String) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.getKidAvailableClassrooms(
                date = date
            )
            emit(response.data)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The whole response is emitted, not response.data, so callers receive the wrapper itself.
     */
    override fun createKid(kid: Kid) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.createkid(
                kidEntityToRequestMapper.map(
                    kid
                )
            )
            emit(response)
        }
    }.flowOn(Dispatchers.IO)

    override fun patchKid(kid: Kid) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.patchkid(
                kidEntityToRequestMapper.map(
                    kid
                )
            )
            emit(response)
        }
    }.flowOn(Dispatchers.IO)

    override fun createGuardian(guardian: Guardian, kidId: Int) = flow {
        unsafeApiCall {
            // Creating a guardian goes through the relatives endpoint and mapper, not the guardian
            // mapper. Deletion uses a separate relatives delete mapper.
            val response = kidsRemoteDataSource.createRelatives(
                request = relativesEntityToRequestMapper.map(
                    guardian
                ),kidId = kidId
            )
            emit(response)
        }
    }.flowOn(Dispatchers.IO)

    override fun deleteGuardian(guardian: Guardian, kidId: Int) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.deleteRelatives(
                request = relativesEntityToRequestDeleteMapper.map(
                    guardian
                ),kidId = kidId
            )
            emit(response)
        }
    }

    override fun createCheckIn(checkInList: CheckIn) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.createCheckIn(
                request = checkInEntityToRequestMapper.map(
                    checkInList
                )
            )
            // Only response.data is mapped. Any other fields in the check-in response are dropped.
            emit(checkInResponseToEntityMapper.map(response.data))
        }
    }.flowOn(Dispatchers.IO)

    override fun createCheckout(checkoutList: List<Checkout>) = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.createCheckout(
                request = checkoutEntityToRequestMapper.map(
                    checkoutList
                )
            )
            emit(checkoutResponseToEntityMapper.map(response.data))
        }
    }.flowOn(Dispatchers.IO)

    override fun cancelKidsReservation(idList: List<Int>) = flow {
        unsafeApiCall {
            // The response is discarded and Unit is emitted only after the call returns. Reaching
            // emit therefore means the cancellation request completed.
            kidsRemoteDataSource.cancelKidsReservation(
                request = reservationEntityToRequestMapper.map(
                    idList
                )
            )
            emit(Unit)
        }
    }

    override fun createReservation(
        reservationList: List<Reservation>
    ) = flow {
        unsafeApiCall {
            // As with cancellation, only Unit is emitted, so the created reservations are not
            // returned to the caller.
            kidsRemoteDataSource.createReservation(
                request = reservationEntityToRequestMapper.map(
                    reservationList
                )
            )
            emit(Unit)
        }
    }.flowOn(Dispatchers.IO)

    override fun getKidsConfig() = flow {
        unsafeApiCall {
            val response = kidsRemoteDataSource.getConfig()
            emit(response.data)
        }
    }

    override fun patchGuardian(guardian: Guardian) = flow {
        unsafeApiCall {
            // The path id comes from guardian.uuid, while the body comes from the mapped guardian,
            // so both are taken from the same instance.
            val response = kidsRemoteDataSource.patchGuardian(
                guardian = guardianEntityToRequestMapper
                    .map(guardian),
                guardianId = guardian.uuid
            )
            emit(response)
        }
    }.flowOn(Dispatchers.IO)

    override fun defineMainGuardian(guardian: Guardian, kidId: Int) = flow {
        unsafeApiCall {
            // This uses the same request mapper as patchGuardian, but targets the kid through
            // kidId instead of the guardian's uuid.
            val response = kidsRemoteDataSource.defineMainGuardian(
                guardian = guardianEntityToRequestMapper
                    .map(guardian),
                kidId = kidId
            )
            emit(response)
        }
    }

}
