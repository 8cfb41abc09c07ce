/*
 * Compose pieces for a collapsible card whose expanded state is owned by the caller and passed in
 * as isExpanded. ICCardCollapse draws a header row with the title and a caller-supplied trailing
 * slot, and shows the body below it through SlideVertically. ExpansionLabel is a separate
 * uppercase label with a chevron that turns as the same flag changes. Neither function stores
 * state, so the caller must feed onExpand's value back into isExpanded.
 */
package br.com.velrerix.uids.widgets.card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import theme.ICTheme

import br.com.velrerix.presentation.base.compose.animations.SlideVertically

import typography.emphasized

/**
 * The card never changes isExpanded itself: it hands onExpand the negated flag, and the card only
 * toggles when the caller recomposes it with that value.
 */
@Composable
fun ICCardCollapse(
    modifier: Modifier = Modifier,
    title: String,
    isExpanded: Boolean,
    onExpand: (Boolean) -> Unit,
    trailIcon: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    ICCard(
        modifier,
        ICTheme.shapes.medium,
    ) {
        Column(
            modifier =
                Modifier
                    .clickable { onExpand(!isExpanded) }
                    .padding(ICTheme.dimensions.scale16)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(ICTheme.dimensions.scale16),
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (titleText, trailIconRef) = createRefs()

                Text(
                    modifier =
                        Modifier.constrainAs(titleText) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            // Ending the title at the trailing slot's start, with
                            // fillToConstraints width, makes a long title wrap or ellipsize before
                            // the icon instead of running under it.
                            end.linkTo(trailIconRef.start)
                            width = Dimension.fillToConstraints
                        },
                    text = title,
                    style = ICTheme.typography.title.medium.emphasized(),
                    color = ICTheme.colors.textMuted,
                    textAlign = TextAlign.Start,
                    maxLines = if (isExpanded) Int.MAX_VALUE else 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Box(
                    modifier =
                        Modifier.constrainAs(trailIconRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                ) {
                    trailIcon()
                }
            }

            // The body is rendered below the header only through SlideVertically, keyed to the
            // same isExpanded flag as the title's line limit.
            SlideVertically(isExpanded) {
                content()
            }
        }
    }
}

@Composable
fun ExpansionLabel(
    isExpanded: Boolean,
    expandText: String,
    hideText: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both strings are uppercased at display time: hideText while expanded, expandText while
        // collapsed.
        Text(
            text = if (isExpanded) hideText.uppercase() else expandText.uppercase(),
            style = ICTheme.typography.label.xxLarge.copy(letterSpacing = 0.5.sp, lineHeight = 20.sp),
            color = ICTheme.colors.textTint,
        )

        // The chevron's rotation is animated toward 180 degrees when expanded and 0 when collapsed
        // over 300 ms. A toggle mid-animation retargets from the current angle.
        val rotation =
            animateFloatAsState(
                targetValue = if (isExpanded) 180f else 0f,
                animationSpec = tween(durationMillis = 300),
                label = "",
            )

        Icon(
            modifier = Modifier.rotate(rotation.value),
            painter = painterResource(id = br.com.velrerix.remote.R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = ICTheme.colors.textMuted,
        )
    }
}
