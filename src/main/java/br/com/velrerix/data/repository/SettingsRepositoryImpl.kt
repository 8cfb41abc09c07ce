/*
 * Connects a local and a remote settings source to the domain settings repository, converting
 * their response types into domain models through injected mappers. Menu items are read and mapped
 * synchronously on the caller's thread. Delete-account reasons and account deletion come back as
 * cold flows whose remote calls run on Dispatchers.IO. Nothing remote happens until a flow is
 * collected, and each collection repeats the call.
 */
package br.com.velrerix.data.repository

import android.content.Context
import br.com.velrerix.data.data_sources.settings.LocalSettingsDataSource
import br.com.velrerix.data.data_sources.settings.RemoteSettingsDataSource
import br.com.velrerix.data.network.model.settings.DeleteAccountPayloadRequest
import br.com.velrerix.data.network.model.settings.SettingsMenuItemResponse
import br.com.velrerix.domain.model.settings.SettingsMenuItem as MenuItem
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.Mapper
import mapper.ItemListMapper
import pagedmapper.DeleteAccountReasonPagedListToEntityMapper
import repository.SettingsRepository
import settingsmodel.DeleteAccountPayload
import settingsmodel.DeleteAccountReasonPagedList

internal class SettingsRepositoryImpl(
    private val localDataSource: LocalSettingsDataSource,
    private val remoteDataSource: RemoteSettingsDataSource,
    private val settingsMenuItemResponseToEntityMapper: ItemListMapper<SettingsMenuItemResponse, MenuItem>,
    private val deleteAccountPayloadToRequestMapper: Mapper<DeleteAccountPayload, DeleteAccountPayloadRequest>,
    private val deleteAccountReasonResponsePagedListToEntityMapper: DeleteAccountReasonPagedListToEntityMapper
) : SettingsRepository {

    /**
     * Runs wherever it is called, so the local read and list mapping happen on the caller's
     * thread, which may need a Context-bound source.
     */
    override fun getSettingsMenuItems(context: Context): List<MenuItem> {
        return settingsMenuItemResponseToEntityMapper.map(localDataSource.getMenuItems(context))
    }

    override fun getDeleteAccountReasons(group: Int): Flow<DeleteAccountReasonPagedList> {
        return flow {
            val response = remoteDataSource.getDeleteAccountReasons(group)
            // Emits exactly one mapped page per collection; with no wrapper here, a failure from
            // the remote call or the mapper reaches the collector as an exception.
            emit(deleteAccountReasonResponsePagedListToEntityMapper.map(response))
        }.flowOn(Dispatchers.IO)
    }

    override fun deleteUserAccount(deleteAccountPayload: DeleteAccountPayload): Flow<Message> {
        // Mapping runs eagerly when the method is called, before any collection and on the
        // caller's thread, so a mapping failure throws here; the same request object is reused by
        // every collection.
        val request = deleteAccountPayloadToRequestMapper.map(deleteAccountPayload)
        return flow {
            // The emit happens inside the API call wrapper, on the outer flow's collector
            unsafeApiCall {
                val response = remoteDataSource.deleteUserAccount(request)
                // The response is emitted unmapped, so the remote call must already return a
                // Message for this to compile.
                emit(response)
            }
        }.flowOn(Dispatchers.IO)
    }
}
