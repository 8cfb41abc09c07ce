package app.util2

import androidx.compose.foundation.lazy.LazyListState

/**
 * Checks whether the last item of the list is visible to the user.
 */
fun LazyListState.isLastItemVisible(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
