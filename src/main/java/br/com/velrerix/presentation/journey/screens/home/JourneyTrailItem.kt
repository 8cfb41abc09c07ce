/*
 * Draws one journey trail as a card: a themed Surface holds a full-width centered column, which
 * holds a padded row with an optional status bar followed by the trail name. Each element is shown
 * only when its field is non-null, so a trail with neither field still shows an empty card of
 * padding height.
 */
package br.com.velrerix.presentation.journey.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import br.com.velrerix.domain.model.journey.JourneyTrail

/**
 * The caller's modifier goes only to the outer Surface, so size and placement come from the caller
 * while the inner layout stays fixed.
 */
@Composable
fun JourneyTrailItem(
    journeyTrail: JourneyTrail,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.surface
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // Status bar: highlighted when the trail is completed
                journeyTrail.isCompleted?.let { isCompleted ->
                    val color = if(isCompleted){
                        MaterialTheme.colors.secondaryVariant
                    } else {
                        // The incomplete colour comes from an app colour resource, not from the
                        // theme palette the completed colour uses.
                        colorResource(R.color.on_surface_variant)
                    }
                    Box(
                        modifier = Modifier
                            .width(8.dp)
                            .height(24.dp)
                            .clip(CircleShape)
                            .shadow(elevation = 1.dp)
                            .background(color)
                    )
                }

                // A null name shows no text, and the bar, if drawn, sits alone in the row.
                journeyTrail.name?.let { name ->
                    Text(
                        text = name,
                        modifier = Modifier
                            .padding(start = 8.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black,
                    )
                }

            }

        }
    }
}
