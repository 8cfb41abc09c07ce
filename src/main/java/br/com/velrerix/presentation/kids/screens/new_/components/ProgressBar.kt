/*
 * Draws a step indicator with a "step N of M" label above a row of equal-width segments.
 * ProgressContainer colors each segment by comparing its index with step, and ProgressBarItem is
 * an empty Box whose size, color and shape all come from the modifier it is given.
 */
package br.com.velrerix.presentation.kids.screens.new_.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Composable
fun ProgressBarItem(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
    )
}

/**
 * step is zero-based. With count = 5 and step = 2, the label gets 3 and 5, segments 0 to 2 are
 * highlighted, and segments 3 and 4 stay surface-colored. A step at or past count highlights every
 * segment, a negative step highlights none, and count = 0 draws no segments.
 */
@Composable
fun ProgressContainer(
    modifier: Modifier = Modifier,
    count: Int = 5,
    step: Int = 0,
) {
    Column(
        modifier = modifier
            .height(64.dp)
            .padding(all = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The kids_new_step string receives the one-based step first and the total second.
        Text(
            text = stringResource(
                id = R.string.kids_new_step,
                step + 1,
                count
            ),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.secondary
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(count) { index ->
                // Segments up to and including the current step are highlighted
                val backgroundColor = if (index <= step) {
                    MaterialTheme.colors.secondary
                } else {
                    MaterialTheme.colors.surface
                }

                // Each segment animates its own color over 300 ms, so when step moves forward or
                // back, only the segments whose target color changed fade instead of switching at
                // once.
                val animatedColor by animateColorAsState(
                    targetValue = backgroundColor,
                    animationSpec = tween(durationMillis = 300)
                )

                // weight(1f) gives each segment an equal share of the row width left after the 8
                // dp gaps.
                ProgressBarItem(
                    modifier = Modifier
                        .height(8.dp)
                        .background(
                            color = animatedColor,
                            shape = MaterialTheme.shapes.small
                        )
                        .weight(1f)
                )
            }
        }
    }
}
