/*
 * Draws the trash-can drawable tinted with the theme's onSurface colour.
 */
package br.com.velrerix.presentation.kids.screens.guardians.main_screen

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** The trash can of the button that unlinks a guardian. */
@Composable
fun EliminationIcon() {
    // contentDescription is null, so accessibility services get no label from the icon itself.
    Icon(painter = painterResource(R.drawable.ic_trash_can), contentDescription = null, tint = MaterialTheme.colors.onSurface)
}
