/*
 * Wraps Accompanist's SwipeRefresh, passing the state and callback straight through and only
 * recolouring the indicator.
 */
package br.com.velrerix.presentation.base.compose.widgets.swipe_refresh

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/** Pull to refresh, the indicator in the app's colour. */
@Composable
fun CustomSwipeRefresh(state: SwipeRefreshState, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    // The default indicator keeps its state and trigger and changes only its colour. The caller's
    // state decides when it spins.
    SwipeRefresh(
        state = state,
        onRefresh = onRefresh,
        indicator = { indicatorState, trigger ->
            SwipeRefreshIndicator(indicatorState, trigger, contentColor = MaterialTheme.colors.primary)
        },
        content = content,
    )
}
