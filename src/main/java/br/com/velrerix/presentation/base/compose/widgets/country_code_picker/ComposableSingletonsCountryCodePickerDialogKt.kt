/*
 * Holds two reusable composable lambdas as static fields: one draws an icon with no content
 * description, tinted with the on_surface_variant color resource, and the other draws a padded
 * divider for a lazy list item.
 */
package br.com.velrerix.presentation.base.compose.widgets.country_code_picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_divider.CustomDivider
import v.l_2

internal object ComposableSingletonsCountryCodePickerDialogKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = l_2.a(u.a_2.a.a()),
            contentDescription = null,
            tint = colorResource(id = R.color.on_surface_variant),
        )
    }

    /**
     * Needs a LazyItemScope receiver, so it runs as lazy list item content; the divider is 3dp
     * thick with 8dp padding on every side.
     */
    @JvmField
    var lambda2: @Composable LazyItemScope.() -> Unit = {
        CustomDivider(
            modifier = Modifier.padding(8.dp),
            thickness = 3.dp,
        )
    }
}
