/*
 * Settings menu items are built synchronously and need a Context. Deletion reasons by group, and
 * the account deletion itself, are Flows; the deletion emits a Message.
 */
package repository

import android.content.Context
import br.com.velrerix.domain.model.settings.SettingsMenuItem
import br.com.velrerix.models.Message
import kotlinx.coroutines.flow.Flow
import settingsmodel.DeleteAccountPayload
import settingsmodel.DeleteAccountReasonPagedList

interface SettingsRepository {
    fun getSettingsMenuItems(context: Context): List<SettingsMenuItem>

    fun getDeleteAccountReasons(group: Int): Flow<DeleteAccountReasonPagedList>

    fun deleteUserAccount(deleteAccountPayload: DeleteAccountPayload): Flow<Message>
}
