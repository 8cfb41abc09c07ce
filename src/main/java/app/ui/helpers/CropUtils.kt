/*
 * Groups two crop-screen helpers. One builds UCrop options styled with the app's primary colors
 * and an edit-photo title. The other reports a pick-image failure by writing a Crashlytics log
 * line and showing an error toast.
 */
package app.ui.helpers

import android.content.Context

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import color.ColorUtils
import app.util2.ToastUtils

abstract class CropUtils {
    companion object {
        fun createOptions(context: Context) =
            UCrop.Options().apply {
                // The three values set the gestures allowed in UCrop's scale, rotate and
                // aspect-ratio tabs in that order, so the last tab allows no gestures.
                setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.NONE)
                // Draws a circular dimmed overlay over the crop area instead of the default
                // rectangle.
                setCircleDimmedLayer(true)
                setToolbarColor(ColorUtils.getColor(context, R.color.primary))
                setToolbarWidgetColor(ColorUtils.getColor(context, R.color.on_primary))
                // The status bar is black whatever the app theme is.
                setStatusBarColor(ColorUtils.getColor(context, android.R.color.black))
                setToolbarTitle(context.getString(R.string.update_register_edit_photo_title))
            }

        fun showPickImageError(context: Context) {
            // Crashlytics log lines are not sent alone; they are attached to the next crash or
            // non-fatal report.
            FirebaseCrashlytics.getInstance()
                .log("URL da imagem não encontrada no tratamento do Crop.")
            ToastUtils.showToast(
                context = context,
                stringId = context.getString(R.string.update_register_msg_pick_image_error)
            )
        }
    }
}
