/*
 * Converts dp to pixels: for example, 16dp at density 2.75 gives 44px.
 */
package utils

import android.content.Context
import kotlin.math.roundToInt

object ScreenUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
