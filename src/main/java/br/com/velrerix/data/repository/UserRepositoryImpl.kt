/*
 * Implements the user repository on top of UserRemoteDataSource, exposing each remote call either
 * as a cold Flow or as a suspend function returning Result. The Flow methods place the request
 * inside flow and unsafeApiCall, so nothing is sent until a collector subscribes, and each new
 * collection sends the request again before emitting one value. The Result methods wrap the call
 * in safeApiCall and return its value directly. The current user is read from the UserSession
 * singleton instead of the network.
 */
package br.com.velrerix.data.repository

import app.payment.mapper.CreditCardEntityMapper
import app.util.UserSession
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.user.UserRemoteDataSource
import br.com.velrerix.data.network.model.change_email.ChangeEmailRequest
import br.com.velrerix.data.network.model.change_email.ValidateTokenRequest
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonBasicInfoRequest
import br.com.velrerix.data.network.model.user.BasicUserPersonRequest
import br.com.velrerix.data.network.model.user.BasicUserPhotoRequest
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.ItemListMapper
import model.UserPhoto
import repository.UserRepository

class UserRepositoryImpl(
    private val userRemoteDataSource: UserRemoteDataSource,
    /** Saved cards' entities to cards, and lists of cards to entities, for whoever keeps the member's cards. */
    val creditCardEntityMapper: CreditCardEntityMapper,
    val creditCardListEntityMapper: ItemListMapper<Any, Any>
) : UserRepository {

    /**
     * Marking this suspend does not send the request early, because it only builds the flow and
     * the call runs when the flow is collected.
     */
    override suspend fun patchWasUserValidated(userId: Int, wasUserValidated: Boolean): Flow<Unit> =
        flow {
            // Unit is emitted only after the remote call returns, so a collector that receives it
            // knows the patch finished.
            unsafeApiCall {
                userRemoteDataSource.patchWasUserValidated(userId, wasUserValidated)
                emit(Unit)
            }
        }

    override fun validateToken(token: String): Flow<BasicUserPerson> =
        flow {
            unsafeApiCall {
                emit(userRemoteDataSource.validateToken(ValidateTokenRequest(token)))
            }
        }

    override fun unlockUser(token: String): Flow<Unit> =
        flow {
            unsafeApiCall {
                userRemoteDataSource.unblockUser(token)
                emit(Unit)
            }
        }

    override fun changeEmail(email: String): Flow<Unit> =
        flow {
            unsafeApiCall {
                userRemoteDataSource.changeEmail(ChangeEmailRequest(email))
                emit(Unit)
            }
        }

    /**
     * Each collection emits exactly one Result.Success that wraps the patched person; this
     * function never builds any other Result case itself.
     */
    override fun patchUser(
        id: Long,
        request: UpdateBasicUserPersonRequest
    ): Flow<br.com.velrerix.common.model.Result<BasicUserPerson>> = flow {
        unsafeApiCall {
            emit(br.com.velrerix.common.model.Result.Success(userRemoteDataSource.patchUser(id, request)))
        }
    }

	/**
	 * Unlike patchUser, this sends the request at once and hands its result straight back instead
	 * of through a flow.
	 */
	override suspend fun patchUserPhoto(
		userId: Int,
		photo: UserPhoto
	): br.com.velrerix.common.model.Result<BasicUserPerson> {
		val basicUserPersonRequest =
			BasicUserPhotoRequest(
				uri = photo.uri,
				updatePhoto = photo.updatePhoto,
				contentLength = photo.contentLength
			)

		// The photo request is passed as the first argument and the second is null, and the whole
		// object goes through the same patchUser endpoint that patchUserRegisterBasicUser uses.
		val basicUserPerson = BasicUserPersonRequest(basicUserPersonRequest, null)

        return safeApiCall {
            br.com.velrerix.common.model.Result.Success(
                userRemoteDataSource.patchUser(
                    id = userId,
                    path = basicUserPerson
                )
            )
        }
    }

    override suspend fun unlinkUser(userId: Int): Flow<String> = flow {
        unsafeApiCall {
            // orEmpty turns a null memberResourceUri into an empty string, so collectors always
            // get a non-null String.
            emit(userRemoteDataSource.unlinkUser(userId).memberResourceUri.orEmpty())
        }
    }

    override fun migrateAccount(request: MigrateAccountRequest): Flow<Unit> =
        flow {
            unsafeApiCall {
                userRemoteDataSource.migrateAccount(request)
                emit(Unit)
            }
        }

    /** The account stored in the session at login. */
    override fun getUser() = UserSession.getInstance().getUser()

    /**
     * This private helper and the next one wrap their call in safeApiCall, just as patchUserPhoto
     * does.
     */
    private suspend fun patchUserBasicInfo(
        userId: Int, path: BasicUserPersonBasicInfoRequest
    ): Result<BasicUserPerson> {
        return safeApiCall { Result.Success(userRemoteDataSource.patchUserBasicInfo(userId, path)) }
    }

    private suspend fun patchUserRegisterBasicUser(
        userId: Int, path: BasicUserPersonRequest
    ): Result<BasicUserPerson> {
        return safeApiCall { Result.Success(userRemoteDataSource.patchUser(userId, path)) }
    }

}
