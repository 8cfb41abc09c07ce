/*
 * Holds three composable lambdas as properties of a singleton object, so each is built once and
 * the same instance can be passed as slot content wherever it is needed. The error and warning
 * lambdas draw a tinted icon. The header lambda has a LazyItemScope receiver, so it can only be
 * invoked as a lazy list item. No state is shared, and colors and strings are read from resources
 * each time the lambdas compose.
 */
package br.com.velrerix.presentation.kids.screens.check_out

import androidx.compose.foundation.layout.padding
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

object ComposableSingletonsKidsCheckoutMainScreen {
    /**
     * The icon is fixed at 48dp. Its null contentDescription marks it as decorative for
     * accessibility services, so any meaning must come from nearby text.
     */
    val errorIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(
                48.dp
            ),
            painter = painterResource(
                R.drawable.ic_error
            ),
            contentDescription = null,
            tint = colorResource(
                R.color.error
            )
        )
    }

    // Header item of the checkout list
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        TitleWithIcon(
            modifier = Modifier.padding(
                vertical = 8.dp
            ),
            icon = R.drawable.ic_checkout,
            iconSize = 24.dp,
            firstTitle = stringResource(
                R.string.kids_checkout_screen_title
            ),
            firstSubtitle = stringResource(
                R.string.kids_checkout_screen_subtitle
            )
        )
    }

    /**
     * This icon has no size modifier, so it takes Icon's default size rather than the 48dp used by
     * the error icon above.
     */
    val warningIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                R.drawable.ic_warning
            ),
            contentDescription = null,
            tint = colorResource(
                R.color.warning
            )
        )
    }
}
