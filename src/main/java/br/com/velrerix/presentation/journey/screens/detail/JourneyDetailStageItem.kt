/*
 * Renders one journey stage as a title, a status button, an optional guardian line and a
 * collapsible step list. The stage's status picks the button, and only the ENABLED branch lets the
 * user flip the local expanded flag. That flag both rotates the arrow and drives the
 * AnimatedVisibility that shows JourneyDetailStepItem. The pieces have no container of their own,
 * so the caller's layout arranges them in order.
 */
package br.com.velrerix.presentation.journey.screens.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import journey.JourneyStage

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.journey.JourneyStageStatus

@Composable
fun JourneyDetailStageItem(
    journeyStage: JourneyStage,
    modifier: Modifier = Modifier,
) {
    // Held with remember and starts collapsed; since rememberSaveable is not used, it resets when
    // this composable leaves and re-enters the composition.
    var expanded by remember { mutableStateOf(false) }

    // Needed to convert the dp offset of the enter animation into pixels.
    val density = LocalDensity.current

    val guardian = journeyStage.guardian

    // Nothing in the stage is drawn when visible is null; any non-null value lets the content
    // through.
    journeyStage.visible?.let {
        // A null title only drops the heading; the button, guardian line and steps still render.
        journeyStage.title?.let { title ->

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = title,
                fontSize = 16.sp,
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Status picks one of three 25dp buttons; every branch other than ENABLED is disabled, so
        // only an ENABLED stage can expand.
        when (journeyStage.status) {
            JourneyStageStatus.COMPLETED -> {
                // Shown as a filled primary circle holding a check, with no click action.
                IconButton(
                    onClick = {},
                    enabled = false,
                    modifier = modifier
                        .background(MaterialTheme.colors.primary, CircleShape)
                        .size(25.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        modifier = modifier.size(15.dp),
                        contentDescription = null,
                        tint = MaterialTheme.colors.onPrimary
                    )
                }
            }
            JourneyStageStatus.ENABLED -> {
                // Each tap flips expanded; the arrow turns 180 degrees while open, so it points up
                // while the steps are shown.
                IconButton(
                    onClick = { expanded = expanded.not() },
                    modifier = modifier
                        .rotate(if (expanded) 180f else 0f)
                        .size(25.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }
            else -> {
                // Any other status value gets a disabled arrow tinted onSurface, and expanded
                // stays false.
                IconButton(
                    onClick = {},
                    enabled = false,
                    modifier = modifier.size(25.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onSurface
                    )
                }
            }
        }

        // Shown only when the stage has a guardian with a non-null name, which is inserted into
        // the journey_guardian_label string.
        guardian?.name?.let {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(id = R.string.journey_guardian_label, it),
                fontSize = 12.sp,
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold
            )
        }

        // initialHeight returns the negated pixel size of 40dp, for example -105 px at density
        // 2.625, as the starting height of the expand animation.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                initialHeight = { -with(density) { 40.dp.roundToPx() } }
            ),
            exit = shrinkVertically()
        ) {
            // Receives the whole stage, which supplies both the percentage and the step list.
            JourneyDetailStepItem(
                journeyStage = journeyStage
            )
        }
    }
}
