/*
 * Gives typed access to the preach home layout's toolbar, search and retry buttons, loading
 * progress bar, error container and categories container. The public constructor collects these
 * views in one tree walk, and the private one stores them in final fields. setRootTag then links
 * the root view back to this binding.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_home_fragment. */
public class PreachHomeFragmentBinding extends ViewDataBinding {
    /**
     * Maps view IDs to slots for mapBindings, and slots 1 to 6 line up with the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_home_toolbar, 1);
        sViewsWithIds.put(R.id.preach_home_search, 2);
        sViewsWithIds.put(R.id.preach_home_loading, 3);
        sViewsWithIds.put(R.id.preach_home_error, 4);
        sViewsWithIds.put(R.id.preach_home_retry, 5);
        sViewsWithIds.put(R.id.preach_home_categories, 6);
    }

    public final Toolbar preachHomeToolbar;
    public final Button preachHomeSearch;
    public final ProgressBar preachHomeLoading;
    public final LinearLayout preachHomeError;
    public final Button preachHomeRetry;
    public final LinearLayout preachHomeCategories;

    public PreachHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array length of 7 leaves slot 0 unread by this class, and null passes no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PreachHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachHomeToolbar = (Toolbar) bindings[1];
        preachHomeSearch = (Button) bindings[2];
        preachHomeLoading = (ProgressBar) bindings[3];
        // Any view missing from the inflated tree yields a null field here rather than an error.
        preachHomeError = (LinearLayout) bindings[4];
        preachHomeRetry = (Button) bindings[5];
        preachHomeCategories = (LinearLayout) bindings[6];
        setRootTag(root);
    }

    /**
     * Inflates layout/preach_home_fragment and returns its binding. When attachToParent is true,
     * the root is also added to parent.
     */
    public static PreachHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_home_fragment, parent, attachToParent);
    }
}
