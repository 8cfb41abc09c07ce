/*
 * Loads drawables from resources, optionally tinted with a colour resource.
 */
package graphics

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Drawables of the app's resources. */
object DrawableUtils {
    /**
     * ContextCompat returns a nullable Drawable; a null result throws NullPointerException here.
     */
    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable = ContextCompat.getDrawable(context, drawableRes)!!

    /** A copy of the drawable tinted with the colour resource. */
    @JvmStatic
    fun getTintedDrawable(context: Context, drawableRes: Int, colorRes: Int): Drawable =
        DrawableCompat.wrap(getDrawable(context, drawableRes).mutate()).also {
            // The tint is set after mutate, so it does not spread to other uses of the resource
            // that share its constant state.
            DrawableCompat.setTint(it, ContextCompat.getColor(context, colorRes))
        }
}
