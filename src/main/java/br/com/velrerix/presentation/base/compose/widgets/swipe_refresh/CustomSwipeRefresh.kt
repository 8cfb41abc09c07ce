package br.com.velrerix.presentation.base.compose.widgets.swipe_refresh

import androidx.compose.runtime.Composable
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

/** Pull to refresh around [content]. */
@Composable
fun CustomSwipeRefresh(state: SwipeRefreshState, onRefresh: () -> Unit, content: @Composable () -> Unit) =
    SwipeRefresh(state = state, onRefresh = onRefresh, content = content)
