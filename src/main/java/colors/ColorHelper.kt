/*
 * Turns a colour resource id into a colour int via ContextCompat, callable statically from Java.
 */
package colors

import android.content.Context
import androidx.core.content.ContextCompat

object ColorHelper {
    /** The colour of a colour resource, for this context's theme. */
    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
