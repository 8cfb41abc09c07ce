/*
 * Holds three ready-made composable lambdas for the kids reservation screen, each stored once as a
 * value so every caller reuses the same instance. Two draw a warning icon, and one draws a header
 * row that can sit in a lazy list.
 */
package br.com.velrerix.presentation.kids.screens.reservation

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.icon_with_text.TitleWithIcon

internal object ComposableSingletonsKidsReservationScreenKt {
    /**
     * Draws a 24 dp warning icon tinted with the warning color, with no content description;
     * `lambda-3` has the same body.
     */
    @Suppress("UnusedReceiverParameter", "ktlint:standard:function-naming")
    val `lambda-1`: @Composable () -> Unit =
        {
            Icon(painterResource(id = R.drawable.ic_warning), contentDescription = null, modifier = Modifier.size(24.dp), tint = colorResource(R.color.warning))
        }

    @Suppress("UnusedReceiverParameter", "ktlint:standard:function-naming")
    val `lambda-3`: @Composable () -> Unit =
        {
            Icon(painterResource(id = R.drawable.ic_warning), contentDescription = null, modifier = Modifier.size(24.dp), tint = colorResource(R.color.warning))
        }

    /**
     * The LazyItemScope receiver lets this be used as list item content; the body never uses it
     * and shows the diary icon with the screen's title and subtitle strings.
     */
    @Suppress("UnusedReceiverParameter", "ktlint:standard:function-naming")
    val `lambda-2`: @Composable LazyItemScope.() -> Unit =
        {
            TitleWithIcon(
                icon = R.drawable.ic_menu_diary,
                firstTitle = stringResource(R.string.kids_reservation_screen_title),
                firstSubtitle = stringResource(R.string.kids_reservation_screen_substitle),
            )
        }
}
