/*
 * Lays out the expanded body of a stage: a completion percentage label, a progress bar, and one
 * row per step with an optional status circle and title. It reads only completedPercentage and
 * steps from the stage and keeps no state, so it redraws whatever the passed stage holds.
 * JourneyDetailStageItem shows it inside its expand animation, so it composes only while that
 * stage is expanded.
 */
package br.com.velrerix.presentation.journey.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import journey.JourneyStage

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_progressbar.CustomProgressBar

@Composable
fun JourneyDetailStepItem(
    journeyStage: JourneyStage,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // A null percentage is shown as 0 in the journe_completed_percentage_label text; a value
        // of 40 is formatted into the label as 40.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(
                id = R.string.journe_completed_percentage_label,
                journeyStage.completedPercentage ?: 0
            ),
            fontSize = 12.sp,
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold
        )

        // Receives the raw, possibly null percentage, unlike the label above, which falls back to
        // 0.
        CustomProgressBar(journeyStage.completedPercentage)

        Spacer(modifier = Modifier.height(16.dp))

        // A null or empty steps list draws no rows, leaving only the label, the bar and the 16dp
        // spacer.
        journeyStage.steps?.forEach { step ->
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // completed picks the circle colour: true gives primary and false gives onSurface,
                // while a null value omits the circle so the title starts at the row's start edge.
                step.completed?.let {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(
                                if (it) MaterialTheme.colors.primary
                                else MaterialTheme.colors.onSurface,
                                CircleShape
                            )
                    ) {
                        // The check is drawn in every circle whatever completed holds, and it
                        // builds on the caller's modifier rather than a fresh Modifier.
                        Icon(
                            modifier = modifier
                                .size(16.dp)
                                .align(Alignment.Center),
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                }

                // Centred vertically against the 20dp circle even though the row itself aligns
                // children to Top.
                step.title?.let {
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .align(Alignment.CenterVertically),
                        text = it,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Keeps 8dp between consecutive step rows, and also adds it after the last one.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
