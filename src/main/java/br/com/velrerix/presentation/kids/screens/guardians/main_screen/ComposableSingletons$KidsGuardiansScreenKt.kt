/*
 * Holds one composable lambda that draws the trash-can drawable as an Icon, tinted with the
 * current theme's onSurface color.
 */
package br.com.velrerix.presentation.kids.screens.guardians.main_screen

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$KidsGuardiansScreenKt` {
    /**
     * With contentDescription null, accessibility services treat the icon as decorative.
     */
    val trashCanIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_trash_can),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }
}
