/*
 * Both permissions go through one check, explain and ask path, and the system's answer comes back
 * through onRequestResult, which the activity must call with the results it receives. The request
 * codes tie each answer to its permission, so requestCamera and requestStorage each meet their own
 * branches there.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.velrerix.presentation.user.profile.PersonalDataActivity
import rationale.RationaleCallback

/**
 * Asks the personal data screen's permissions (camera; reading the pictures) before the screen uses them: with the
 * permission given the action runs; otherwise the screen explains why first when Android says so, and reports a
 * denial or a "never ask again".
 */
object PermissionHelper {
    /**
     * These must stay distinct; onRequestResult tells the two requests apart only by these codes
     * and ignores any other.
     */
    private const val REQUEST_CAMERA = 0
    private const val REQUEST_STORAGE = 1

    /**
     * API 33 and above read images through READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private val storage = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    @JvmStatic
    fun requestCamera(activity: PersonalDataActivity) =
        request(activity, Manifest.permission.CAMERA, REQUEST_CAMERA, activity::dispatchTakePictureIntent,
            activity::showCameraRationale, activity::onCameraPermissionDenied)

    @JvmStatic
    fun requestStorage(activity: PersonalDataActivity) =
        request(activity, storage, REQUEST_STORAGE, activity::openImagePicker,
            activity::showStorageRationale, activity::onStoragePermissionDenied)

    /**
     * The order matters: a granted permission runs the action with no prompt, and the explanation
     * comes only when Android asks for it, which it does not on a first request, so a first
     * request goes straight to the system dialog.
     */
    private fun request(
        activity: PersonalDataActivity, permission: String, requestCode: Int, granted: () -> Unit,
        rationale: (RationaleCallback) -> Unit, denied: () -> Unit
    ) {
        when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> granted()
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> rationale(object : RationaleCallback {
                override fun confirm() = ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                override fun cancel() = denied()
            })
            else -> ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }

    @JvmStatic
    fun onRequestResult(activity: PersonalDataActivity, requestCode: Int, grantResults: IntArray) {
        // An empty result, as when the request is interrupted, counts as not given.
        val given = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val permission = if (requestCode == REQUEST_CAMERA) Manifest.permission.CAMERA else if (requestCode == REQUEST_STORAGE) storage else return
        when {
            given && requestCode == REQUEST_CAMERA -> activity.dispatchTakePictureIntent()
            given -> activity.openImagePicker()
            // After a denial, Android still offering the explanation means a plain denial; false
            // here means the member chose not to be asked again.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                if (requestCode == REQUEST_CAMERA) activity.onCameraPermissionDenied() else activity.onStoragePermissionDenied()
            requestCode == REQUEST_CAMERA -> activity.onCameraPermissionNeverAsk()
            else -> activity.onStoragePermissionNeverAsk()
        }
    }
}
