/*
 * A lazy column that asks for another page when its final row scrolls into view, and shows a
 * spinner row at the end while more pages remain. The caller's items come first, followed by one
 * trailing item. isLastItemVisible reports when the highest index is laid out, and the composable
 * then calls loadMore in an effect keyed on the total item count.
 */
package br.com.velrerix.uids.widgets.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ICTheme as AppTheme

@Composable
fun ICPagedLazyColumn(
    modifier: Modifier = Modifier,
    isLastPage: Boolean,
    loadMore: () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: LazyListScope.() -> Unit,
) {
    // The scroll state is created here rather than passed in, so callers cannot read or drive the
    // scroll position.
    val state = rememberLazyListState()

    // Request more items once the end of the list is reached.
    if (state.isLastItemVisible && !isLastPage) {
        // Once each time the end comes into view, and again once a page has added items.
        LaunchedEffect(state.layoutInfo.totalItemsCount) { loadMore() }
    }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
    ) {
        content()
        // This trailing item is emitted even when isLastPage is true, so totalItemsCount includes
        // it. For example, 10 content items give a total of 11, and the last index is 10.
        item {
            if (!isLastPage) {
                // Keyed on Unit, so this effect runs once each time the spinner row enters
                // composition, scrolling to the final index.
                LaunchedEffect(Unit) {
                    state.scrollToItem(state.layoutInfo.totalItemsCount - 1)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.primary,
                    )
                }
            }
        }
    }
}

val LazyListState.isLastItemVisible: Boolean
    get() {
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
        // Returns false when nothing is laid out, because lastOrNull gives null for an empty
        // visible list.
        return lastVisibleItem != null && lastVisibleItem.index == layoutInfo.totalItemsCount - 1
    }
