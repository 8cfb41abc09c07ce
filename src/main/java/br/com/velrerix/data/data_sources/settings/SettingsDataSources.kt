/*
 * Settings come from two places. The menu items are built on the device from a Context without
 * suspending, while account deletion and its reasons go to the backend; the reasons are fetched
 * per member id, and deletion answers with a Message.
 */
package br.com.velrerix.data.data_sources.settings

import android.content.Context
import br.com.velrerix.data.network.model.settings.DeleteAccountPayloadRequest
import br.com.velrerix.data.network.model.settings.DeleteAccountReasonResponse
import br.com.velrerix.data.network.model.settings.SettingsMenuItemResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.Message

interface LocalSettingsDataSource {
    fun getMenuItems(context: Context): List<SettingsMenuItemResponse>
}

interface RemoteSettingsDataSource {
    suspend fun deleteUserAccount(model: DeleteAccountPayloadRequest): Message

    suspend fun getDeleteAccountReasons(memberId: Int): BaseListResponse<DeleteAccountReasonResponse>
}
