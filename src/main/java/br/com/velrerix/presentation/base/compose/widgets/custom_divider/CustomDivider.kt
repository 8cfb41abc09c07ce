/*
 * Draws a Material divider that defaults to a color resource and a thickness of 1 dp, and always
 * applies 0.6 alpha.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Composable
fun CustomDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.on_surface_variant),
    thickness: Dp = 1.dp,
) {
    Divider(
        modifier = modifier.alpha(0.6f),
        color = color,
        thickness = thickness
    )
}
