/*
 * Resolves a colour resource to its colour int through ContextCompat, which works on every API
 * level.
 */
package color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtils {
    /** The colour of a resource, for this context's theme. */
    @JvmStatic
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
