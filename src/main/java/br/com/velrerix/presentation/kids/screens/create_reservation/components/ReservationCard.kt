/*
 * Lays out one reservation entry inside a Surface as a column with three parts. First comes a row
 * with an optional check box, a 32dp circular profile image and the bold name. Next is a
 * full-width, primary-colored strip showing the classroom tag, and last is an optional cancel
 * control. The two optional slots are composable lambdas from the caller, and when they are null
 * nothing is drawn for them.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView

/**
 * Only classroomTag is required to be non-null, and the modifier applies to the outer Surface, not
 * the inner Column.
 */
@Composable
fun ReservationCard(
    modifier: Modifier = Modifier,
    photo: String?,
    kidName: String?,
    cancelReservationButton: (@Composable () -> Unit)? = null,
    checkBox:(@Composable () -> Unit)? = null,
    classroomTag: String,
) {
    Surface(
        modifier = modifier,
    ) {
        // spacedBy puts 8dp between the row, the tag strip and the cancel control, but only
        // between children that are actually present.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                checkBox?.invoke()

                CustomProfileImageView(
                    photo = photo,
                    shape = CircleShape,
                    size = 32.dp,
                )

                // When kidName is null, the label shows "-" instead.
                Text(
                    text = kidName ?: "-",
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.onSurface,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }

            Surface(
                color = MaterialTheme.colors.primary,
                content = {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Surface-colored text contrasts with the primary strip, and the explicit
                        // fontSize and fontWeight override the ones in subtitle2.
                        Text(
                            text = classroomTag,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colors.surface,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(vertical = 8.dp),
                        )
                    }
                },
            )

            // When it is given, the cancel control sits last, below the tag strip.
            cancelReservationButton?.invoke()
        }
    }
}
