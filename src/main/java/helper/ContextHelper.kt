/*
 * Loads a drawable resource and tints it with a colour resource, returning null when no drawable
 * is found.
 */
package helper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object ContextHelper {
    /** The drawable, tinted with the color. */
    @JvmStatic
    fun tintedDrawable(context: Context, @DrawableRes drawable: Int, @ColorRes color: Int): Drawable? =
        ContextCompat.getDrawable(context, drawable)?.mutate()?.let {
            // The drawable is mutated before the tint, so other uses of the same resource keep
            // their colour.
            DrawableCompat.wrap(it).apply { DrawableCompat.setTint(this, ContextCompat.getColor(context, color)) }
        }
}
