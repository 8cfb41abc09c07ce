/*
 * Holds fixed design values in nested objects that callers read directly, such as
 * ICTheme.colors.primary. Theme passes two of those colors into the Material lightColors palette
 * and wraps the content in it.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's design system: colors, text styles, spacings and shapes of its cards, buttons and texts. */
object ICTheme {
    object colors {
        val primary = Color(0xFF1E5AA8)
        /**
         * This is an alias of primary, so changing primary also changes primaryBaseMain and
         * textTint.
         */
        val primaryBaseMain = primary
        val secondary = Color(0xFF2E7D32)
        val info = Color(0xFF1565C0)
        val warning = Color(0xFFEF6C00)
        val onStatus = Color.White
        /**
         * It has the same value as secondary but is declared separately, so changing one leaves
         * the other as it is.
         */
        val success = Color(0xFF2E7D32)
        val error = Color(0xFFC62828)
        val textPrimary = Color(0xFF212121)
        val textSecondary = Color(0xFF616161)
        val textMuted = Color(0xFF757575)
        val textTint = primary
    }

    object typography {
        object title {
            val large = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            val medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }

        object body {
            val medium = TextStyle(fontSize = 14.sp)
            val small = TextStyle(fontSize = 12.sp)
        }

        object label {
            val xxLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }

        object bold {
            /**
             * bold.h1 and regular.h1 are both 14sp and differ only in weight.
             */
            val h1 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }

        object regular {
            val h1 = TextStyle(fontSize = 14.sp)
        }
    }

    object spacing {
        val extraSmall = 4.dp
        val small = 8.dp
        val medium = 16.dp
        /**
         * medium, regular and container all equal 16dp, and ofDp returns regular.
         */
        val regular = 16.dp
        val large = 24.dp
        val container = 16.dp

        fun ofDp() = regular
    }

    object dimensions {
        val scale16 = 16.dp
        val paddingContainerHorizontal = 16.dp
    }

    /**
     * A second name for dimensions, so ICTheme.dimension.scale16 and ICTheme.dimensions.scale16
     * are the same value.
     */
    val dimension = dimensions

    object shapes {
        val medium = RoundedCornerShape(12.dp)
        /**
         * card is the medium shape, with 12dp rounded corners.
         */
        val card = medium
    }
}

/** The app's Material theme for its Compose screens. */
@androidx.compose.runtime.Composable
fun Theme(content: @androidx.compose.runtime.Composable () -> Unit) =
    androidx.compose.material.MaterialTheme(
        colors = androidx.compose.material.lightColors(primary = ICTheme.colors.primary, secondary = ICTheme.colors.secondary),
        content = content,
    )
