/*
 * Holds a Compose lambda that draws a 48 dp success icon tinted with the app's success color;
 * contentDescription is null, so accessibility services treat it as decorative.
 */
package br.com.velrerix.presentation.kids.screens.qr_code

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

internal object ComposableSingletons {
    // Success icon shown on the kids QR code main screen
    val successIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_success),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = colorResource(R.color.success)
        )
    }
}
