// Stand-in for the PowerfulRecyclerView widget library, which no reachable registry serves: a RecyclerView in a frame
// that shows an empty view (layout powerful_recycler_empty, handed to the screen to fill) while its adapter is empty.
package br.com.flima.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

public class PowerfulRecyclerView extends FrameLayout {
    /** Fills the empty view when it is made. */
    public interface OnEmptyInflateListener {
        void onInflate(View view);
    }

    private final RecyclerView recyclerView;
    private OnEmptyInflateListener onEmptyInflate;
    private View emptyView;

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmptyWhenEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showEmptyWhenEmpty();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnEmptyInflate(OnEmptyInflateListener onEmptyInflate) {
        this.onEmptyInflate = onEmptyInflate;
    }

    /** Shows the list. */
    public void s() {
        recyclerView.setVisibility(VISIBLE);
    }

    /** Hides the empty view. */
    public void f() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    private void showEmptyWhenEmpty() {
        boolean empty = recyclerView.getAdapter().getItemCount() == 0;
        if (empty && emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.powerful_recycler_empty, this, false);
            addView(emptyView);
            if (onEmptyInflate != null) {
                onEmptyInflate.onInflate(emptyView);
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
        recyclerView.setVisibility(empty ? GONE : VISIBLE);
    }
}
