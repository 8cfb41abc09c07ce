/*
 * Keeps two composable lambdas as properties of one object, so each is built once and the same
 * instance is reused wherever it is passed. The RowScope receiver on the button lambda lets it
 * fill a Button's content slot directly.
 */
package br.com.velrerix.presentation.kids.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * Static composable contents shared by the kids detail main screen.
 */
internal object ComposableSingletons {
    /**
     * With no tint or size given, Icon falls back to the current content color and its default
     * size, and the null description makes it decorative.
     */
    val warningIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
        )
    }

    // Content of the retry button
    val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_try_again))
    }
}
