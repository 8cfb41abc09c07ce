/*
 * Asks the Play update manager for update info and calls back only when an update is available and
 * allowed as an immediate update.
 */
package b7

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** The store's word on the app: hands on an update that must be installed at once. */
class AppUpdateRepository(private val appUpdateManager: AppUpdateManager) {
    fun onImmediateUpdate(onAvailable: (AppUpdateInfo) -> Unit) {
        // The callback runs asynchronously and only on success, so a failed query or a
        // flexible-only update never calls onAvailable.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) onAvailable(info)
        }
    }
}
