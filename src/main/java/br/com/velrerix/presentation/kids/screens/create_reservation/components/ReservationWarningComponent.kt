/*
 * Shows a warning banner: a surface tinted with the warning background color holds a small warning
 * icon followed by the caller's message on one row. The caller's modifier reaches only the outer
 * Surface, while the inner padding and icon size stay fixed.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * Callers set size and outer spacing through modifier, and the banner's look comes from resources
 * and the theme.
 */
@Composable
fun ReservationWarningComponent(
    modifier: Modifier = Modifier,
    message: String,
) {
    // Corner rounding follows the theme's medium shape, so it changes with the theme rather than
    // here.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = colorResource(id = R.color.warning_background),
    ) {
        // CenterVertically keeps the icon centered beside the text even when a long message wraps
        // onto several lines.
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so screen readers announce
            // only the message.
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                modifier = Modifier.size(16.dp),
                contentDescription = null,
            )

            // The 8dp start padding is the only gap between the 16dp icon and the text.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = message,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
