/*
 * Renders a speed-dial floating action button: a main button toggles between expanded and
 * collapsed, and a column of labeled mini buttons fades and slides into place above it. The state
 * is hoisted. The main button only reports the opposite state through the callback, so the caller
 * must store it and pass it back as multiFloatingState for anything to change. MultiFloatingButton
 * maps that state to target alpha, shadow, offset and rotation values, and each MiniFab and the
 * main icon animate toward them over 300 ms tweens.
 */
package br.com.velrerix.presentation.base.compose.widgets.multi_fab

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MiniFab(
    item: MultiFabItem,
    alpha: Float,
    shadow: Dp,
    offset: Dp
) {

    // When a target changes, each value animates from where it currently is, so a toggle during an
    // animation continues smoothly instead of jumping.
    val animatedOffset by animateDpAsState(offset, tween(300))
    val animatedAlpha by animateFloatAsState(alpha, tween(300))
    val animatedShadow by animateDpAsState(shadow, tween(300))

    // Offset and alpha apply to the whole row, so the label and its button move and fade together.
    // When collapsed, the row sits 20 dp lower and is fully transparent.
    val modifier = Modifier
        .padding(end = 6.dp)
        .offset(y = animatedOffset)
        .alpha(animatedAlpha)

    Row(modifier) {
        // Only the label chip gets the animated shadow: 3 dp when expanded, 0 dp when collapsed.
        Text(
            modifier = Modifier
                .shadow(animatedShadow, MaterialTheme.shapes.small, clip = false)
                .background(MaterialTheme.colors.surface)
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .align(Alignment.CenterVertically),
            text = item.label,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Elevation is zero at rest and when pressed, so the mini button draws no shadow of its
        // own.
        FloatingActionButton(
            onClick = { item.action() },
            modifier = Modifier.size(52.dp),
            backgroundColor = MaterialTheme.colors.secondary,
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            )
        ) {
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colors.onSecondary
            )
        }
    }
}

@Composable
fun MultiFloatingButton(
    multiFloatingState: MultiFloatingState,
    onMultiFabStateChange: (state: MultiFloatingState) -> Unit,
    items: List<MultiFabItem>
) {

    // The transition is only read for its current state; the actual animations come from the
    // separate animate*AsState calls in MiniFab and below.
    val transition = updateTransition(multiFloatingState, label = "transition")

    // Target values for the current state; the children animate toward them
    val rotate = when (transition.currentState) {
        MultiFloatingState.Expanded -> 135f
        MultiFloatingState.Collapsed -> 0f
    }

    val alpha = when (transition.currentState) {
        MultiFloatingState.Expanded -> 1f
        MultiFloatingState.Collapsed -> 0f
    }

    val shadow = when (transition.currentState) {
        MultiFloatingState.Expanded -> 3.dp
        MultiFloatingState.Collapsed -> 0.dp
    }

    val offset = when (transition.currentState) {
        MultiFloatingState.Expanded -> 0.dp
        MultiFloatingState.Collapsed -> 20.dp
    }

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items stack top to bottom in list order. Each one is followed by a 16 dp gap, including
        // the last, which separates it from the main button.
        items.forEach { item ->
            MiniFab(item, alpha, shadow, offset)
            Spacer(modifier = Modifier.size(16.dp))
        }

        // The click does not change state itself: it hands the opposite of the current state to
        // the callback, for example Collapsed yields Expanded.
        FloatingActionButton(
            onClick = {
                onMultiFabStateChange(
                    when (transition.currentState) {
                        MultiFloatingState.Expanded -> MultiFloatingState.Collapsed
                        MultiFloatingState.Collapsed -> MultiFloatingState.Expanded
                    }
                )
            },
            modifier = Modifier.size(62.dp),
            backgroundColor = MaterialTheme.colors.secondary,
        ) {
            // Rotation animates between 0 and 135 degrees, turning the plus icon diagonally when
            // expanded.
            val animatedRotate by animateFloatAsState(rotate, tween(300))
            Icon(
                modifier = Modifier.rotate(animatedRotate),
                imageVector = Icons.Default.Add,
                contentDescription = null
            )
        }
    }
}
