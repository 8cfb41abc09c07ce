/*
 * Holds one composable lambda that draws a padded row with an info icon tinted with the error
 * colour next to the kids_check_in_out_authorization_message string, with both colours taken from
 * app resources. Because it is a field of a singleton object, every caller reuses the same lambda
 * instance.
 */
package br.com.velrerix.presentation.kids.screens.new_.pager_sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Suppress("ktlint:standard:max-line-length")
internal object ComposableSingletonsKidSectionKt {
    /**
     * Takes no parameters, so it fits any plain composable slot. The row centres its children
     * vertically and puts 8dp between the icon and the text, inside 16dp of padding on every side.
     */
    val kidSectionLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // text beside it is read. Its size is fixed at 24dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_out_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.error),
            )
            // The Row measures the icon first and the text second, so the message gets whatever
            // width is left after the 24dp icon and the 8dp gap.
            Text(
                text = stringResource(id = R.string.kids_check_in_out_authorization_message),
                color = colorResource(id = R.color.on_error_background),
            )
        }
    }
}
