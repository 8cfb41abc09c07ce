/*
 * Shows the caller's items in a lazy column, calls loadMore when isLastItemVisible reports true
 * and isLoading is false, and shows a spinner row at the end while loading. The remembered list
 * state feeds that check, the column and the scroll to the spinner. The caller should set
 * isLoading to true once loadMore runs, or each recomposition can call it again.
 */
package br.com.velrerix.presentation.base.compose.widgets.lazy_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.util2.isLastItemVisible

/**
 * PUBLIC PAGED LAZY COLUMN
 */
@Composable
fun PagedLazyColumn(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    loadMore: () -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: LazyListScope.() -> Unit,
) {
    val listState = rememberLazyListState()

    // Start loading more when reach end
    if (listState.isLastItemVisible() && !isLoading) loadMore()

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
    ) {
        // Caller items come first, so the item added below is always the last index.
        content()

        // This item is added even when not loading, when it draws nothing, so totalItemsCount
        // includes it.
        item {
            if (isLoading) {
                // Scroll to final item
                LaunchedEffect(Unit) {
                    // Targets this spinner item: with 20 caller items, the total is 21 and the
                    // target index is 20. The effect runs each time the spinner enters
                    // composition.
                    listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = MaterialTheme.colors.primary)
                }
            }
        }
    }
}
