/*
 * Holds the RecyclerView of the highlighted preach series list layout as its one named view. The
 * public constructor maps the tree into a two-slot array, and the private one casts slot 1 to
 * RecyclerView. The root is tagged afterwards.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_series_highlighted_list_fragment. */
public class PreachSeriesHighlightedListFragmentBinding extends ViewDataBinding {
    /**
     * Slot 1 is the only slot mapped and the only one read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_series_highlighted_recycler, 1);
    }

    public final RecyclerView preachSeriesHighlightedRecycler;

    public PreachSeriesHighlightedListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 is the smallest array that can hold slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PreachSeriesHighlightedListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachSeriesHighlightedRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
    }

    public static PreachSeriesHighlightedListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflation adds the new root to parent.
        return DataBindingUtil.inflate(inflater, R.layout.preach_series_highlighted_list_fragment, parent, attachToParent);
    }
}
