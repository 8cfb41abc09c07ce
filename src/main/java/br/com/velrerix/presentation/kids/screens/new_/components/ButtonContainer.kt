/*
 * Draws the back and next buttons of a two-step kids form and moves a pager through the view
 * model's step methods. The back button fades and slides using the alpha and offset passed in. The
 * next button first checks the current step's form. On step 0 it advances the pager, and on step 1
 * it toggles the enabled flag. Page scrolls run in the caller's coroutine scope, because
 * animateScrollToPage suspends.
 */
package br.com.velrerix.presentation.kids.screens.new_.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ButtonContainer(
    modifier: Modifier = Modifier,
    viewModel: KidsNewViewModel,
    step: Int,
    alpha: Float,
    offset: Dp,
    pagerState: PagerState,
    scope: CoroutineScope,
) {
    // Both animations ease toward new target values over 300 ms instead of jumping. Only the back
    // button uses them, so the next button stays fixed and opaque.
    val alphaAnim = animateFloatAsState(
        targetValue = alpha,
        tween(
            durationMillis = 300,
        )
    )
    val offsetAnim = animateDpAsState(
        targetValue = offset,
        tween(
            durationMillis = 300,
        )
    )
    val nextButtonSize = 104.dp
    val backButtonSize = 96.dp

    // Step 1 is the final page, so the next button reads as save there.
    val nextText = if (step == 1) {
        stringResource(R.string.kids_new_save_label)
    } else {
        stringResource(R.string.kids_new_next_label)
    }
    val backText = stringResource(R.string.kids_new_back_label)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // previousStep runs at once in the click handler, and only its result goes into the
        // coroutine. A null result leaves the pager where it is.
        Button(
            modifier = Modifier
                .offset(y = offsetAnim.value)
                .alpha(alphaAnim.value)
                .size(backButtonSize),
            onClick = {
                val goal = viewModel.previousStep()
                scope.launch {
                    goal?.let { pagerState.animateScrollToPage(it) }
                }
            }
        ) {
            Text(text = backText)
        }
        // A step value other than 0 or 1 matches no branch below, so clicking does nothing.
        Button(
            modifier = Modifier
                .size(nextButtonSize),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
            onClick = {
                when (step) {

                    0 -> {
                        // If validation fails, nothing happens, and the view model's step and the
                        // pager page stay unchanged.
                        if (viewModel.validateKidForm()) {
                            val goal = viewModel.nextStep()
                            scope.launch {
                                // The pager scrolls only when nextStep returns a page index.
                                goal?.let { pagerState.animateScrollToPage(it) }
                            }
                        }
                    }

                    1 -> {
                        // On the last step, valid restrictions toggle the enabled flag instead of
                        // moving the pager.
                        if (viewModel.validateRestrictionsForm()) {
                            viewModel.toggleEnabled()
                        }
                    }
                }
            }
        ) {
            Text(text = nextText)
        }
    }
}
