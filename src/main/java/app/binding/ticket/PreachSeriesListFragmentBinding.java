/*
 * Binds the preach series list layout's title and empty text views and its RecyclerView to final
 * fields. Construction walks the view tree once into a four-slot array and casts slots 1 to 3 into
 * the fields. It then tags the root so the binding can be recovered from the view.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_series_list_fragment. */
public class PreachSeriesListFragmentBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 here must stay in step with the indexes the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_series_list_title, 1);
        sViewsWithIds.put(R.id.preach_series_list_empty, 2);
        sViewsWithIds.put(R.id.preach_series_list_recycler, 3);
    }

    public final TextView preachSeriesListTitle;
    public final TextView preachSeriesListEmpty;
    public final RecyclerView preachSeriesListRecycler;

    public PreachSeriesListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 leaves slot 0 unread, and null means the layout's includes are not mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PreachSeriesListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachSeriesListTitle = (TextView) bindings[1];
        preachSeriesListEmpty = (TextView) bindings[2];
        // A view absent from the tree gives a null field here, not an exception.
        preachSeriesListRecycler = (RecyclerView) bindings[3];
        setRootTag(root);
    }

    public static PreachSeriesListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_series_list_fragment, parent, attachToParent);
    }
}
