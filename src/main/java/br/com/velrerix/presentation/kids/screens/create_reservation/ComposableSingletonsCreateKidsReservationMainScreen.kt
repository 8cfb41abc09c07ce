/*
 * Provides three 48dp status icons (warning, success and error) as lambdas stored once on a
 * singleton object, so callers reuse one instance each time they pass one as composable content.
 * The lambdas differ only in their drawable and tint color resource, and each resolves both when
 * it composes.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * The object has no mutable state, and its properties are initialised once, on first access to the
 * object.
 */
object ComposableSingletonsCreateKidsReservationMainScreen {

    /**
     * Each icon here passes a null contentDescription, so screen readers treat it as decorative
     * and the status must be conveyed by accompanying text.
     */
    val warningIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(
                48.dp
            ),
            painter = painterResource(
                R.drawable.ic_warning
            ),
            contentDescription = null,
            tint = colorResource(
                R.color.warning
            )
        )
    }

    val successIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(
                48.dp
            ),
            painter = painterResource(
                R.drawable.ic_success
            ),
            contentDescription = null,
            tint = colorResource(
                R.color.success
            )
        )
    }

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
}
