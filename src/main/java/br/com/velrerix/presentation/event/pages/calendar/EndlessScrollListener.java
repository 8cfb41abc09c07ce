package br.com.velrerix.presentation.event.pages.calendar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.RetryAdapter;

/**
 * A RecyclerView utility class to easily add-on endless scrolling to decoupling from the adapter.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The total number of items to remain below the current scroll position
    public int visibleThreshold = 5;

    // The api start index for the current page of data
    public int currentPage = 0;

    // The total item count from the previous fetched items
    public int previousTotalItemCount = 0;

    // True if waiting for new records to load
    public boolean loading = true;

    // The api start index for beginning
    public int startingPageIndex = 0;

    /**
     * Declared as the general type so onScrolled can branch on the concrete manager, though the
     * constructor only accepts a LinearLayoutManager.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // New items are fetched based on the computations in the callback
    private void postLoadMore(final int totalItemCount) {
        onLoadMore(currentPage, totalItemCount);
    }

    // Resets the paging state to its initial values
    public void reset() {
        currentPage = 0;
        previousTotalItemCount = 0;
        startingPageIndex = 0;
        loading = true;
    }

    /**
     * Returns the largest value, or 0 for an empty array. For {3, 7, 5} it returns 7.
     */
    public int findMaxValue(int number[]) {
        int max = 0;
        for (int i = 0; i < number.length; i++) {
            if (i == 0) {
                max = number[i];
            } else {
                if (number[i] > max) {
                    max = number[i];
                }
            }
        }
        return max;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Skip paging while the adapter shows the retry state
        if (recyclerView.getAdapter() != null && ((RetryAdapter) recyclerView.getAdapter()).isRetryEnabled())
            return;

        // Stays 0 when the layout manager matches none of the branches below.
        int lastVisibleItemPosition = 0;
        int itemCount = layoutManager.getItemCount();
        int totalItemCount = itemCount;
        // The cast assumes the adapter is an EventCalendarAdapter; any other adapter throws
        // ClassCastException.
        EventCalendarAdapter adapter = (EventCalendarAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // The adapter's own total replaces the layout manager count for load tracking, while
            // the threshold check below still uses itemCount.
            totalItemCount = adapter.getTotalItemCount();
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Gives the last visible position of each span, and the largest of them marks how far
            // the grid has scrolled.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            //Get maximum element from staggered grid
            lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of
            // it.
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If the total item count dropped below the previous one, assume the
        // state is invalid and reset the list to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // An emptied list waits in the loading state, so the first page that arrives clears
            // it.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the totalItemCount has
        // increased and if so, we change loading to false
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t current loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > itemCount) {
            currentPage++;
            final int finalTotalItemCount = totalItemCount;
            // Posted rather than called directly, so the adapter is not changed while RecyclerView
            // is dispatching the scroll.
            recyclerView.post(() -> EndlessScrollListener.this.postLoadMore(finalTotalItemCount));
            // Set at once, so the scrolls that follow do not ask for the same page again before it
            // arrives.
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemCount);

}
