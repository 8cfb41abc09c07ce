/*
 * Two stateless composable lambdas for the classroom picker. One draws the placeholder label
 * inside a drop-down row's RowScope. The other draws an info icon beside a message from string
 * resources. Both read only string resources and the current MaterialTheme, so each can live once
 * in an object and be reused.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * Because these are vals on an object, each lambda is created once and every caller shares that
 * same instance.
 */
object ComposableSingletons {

    // Default entry shown in the classroom drop-down before a classroom is picked
    val classroomDropDownDefaultItem: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.height(64.dp)) {
            // The Box is fixed at 64 dp and the text is centered in it, so the label stays in the
            // middle of that height whatever the font size.
            Text(
                text = stringResource(R.string.kids_select_classroom_default_item_label),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.body1
            )
        }
    }

    val noClassroomsAvailableContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the text that follows. The icon uses the theme's secondary color, and its 12 dp end
            // padding separates it from the text.
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp, end = 12.dp),
                tint = MaterialTheme.colors.secondary
            )
            Text(text = stringResource(R.string.kids_no_classroom_for_age))
        }
    }
}
