/*
 * Draws a full-width notice card with a primary-colored stripe down its left edge and a fixed
 * message from string resources beside it. It takes no parameters and holds no state, so the
 * caller alone decides when it appears.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Composable
fun NoClassroomConnectedToKidCard() {
    // Padding comes before fillMaxWidth, so the card fills the width left after the 12 dp side
    // margins. Its background color is the theme background, so only the stripe stands out.
    Surface(
        modifier = Modifier
            .padding(vertical = 4.dp, horizontal = 12.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.background
    ) {
        // IntrinsicSize.Min sets the row's height from its children's minimum heights, which gives
        // the stripe's fillMaxHeight a definite height to match. For example, if the message wraps
        // to two lines, the stripe grows to two lines as well.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colored stripe along the left edge of the card
            Box(
                modifier = Modifier
                    .width(8.dp)
                    .fillMaxHeight()
                    .background(MaterialTheme.colors.primary)
            )
            // The text's 8 dp padding on every side sets the smallest height the row, and
            // therefore the stripe, can have.
            Text(
                text = stringResource(R.string.kids_check_no_classroom_connected_message),
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
