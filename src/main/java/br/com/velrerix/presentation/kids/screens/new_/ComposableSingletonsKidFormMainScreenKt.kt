/*
 * Defines two fixed composable lambdas that each draw a 48 dp icon: one for error and one for
 * success. Each lambda tints a drawable with a matching color resource. They are stored as fields
 * of a single object, so callers reuse the same lambda instance instead of building a new one for
 * each use.
 */
package br.com.velrerix.presentation.kids.screens.new_

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

internal object ComposableSingletonsKidFormMainScreenKt {
    @JvmField
    val errorIcon: @Composable () -> Unit = @Composable {
        val painterResource = painterResource(id = R.drawable.ic_error)
        val colorResource = colorResource(id = R.color.error)
        // The content description is null, so accessibility services skip this icon and treat it
        // as decorative.
        Icon(
            painter = painterResource,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = colorResource,
        )
    }

    @JvmField
    val successIcon: @Composable () -> Unit = @Composable {
        val painterResource = painterResource(id = R.drawable.ic_success)
        val colorResource = colorResource(id = R.color.success)
        Icon(
            painter = painterResource,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = colorResource,
        )
    }
}
