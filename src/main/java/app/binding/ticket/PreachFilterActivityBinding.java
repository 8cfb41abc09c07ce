/*
 * Holds typed references to the preach filter screen's toolbar, its options and categories
 * containers, its category title text, and its clear and apply buttons. Construction maps the view
 * tree once into a slot array and copies each slot into a final field. It then tags the root so
 * the binding can be found from that view.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_filter_activity. */
public class PreachFilterActivityBinding extends ViewDataBinding {
    /**
     * Keys are view IDs and values are array slots. Changing a slot here requires the same change
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_filter_toolbar, 1);
        sViewsWithIds.put(R.id.preach_filter_options, 2);
        sViewsWithIds.put(R.id.preach_filter_category_title, 3);
        sViewsWithIds.put(R.id.preach_filter_categories, 4);
        sViewsWithIds.put(R.id.preach_filter_clear, 5);
        sViewsWithIds.put(R.id.preach_filter_apply, 6);
    }

    public final Toolbar preachFilterToolbar;
    public final LinearLayout preachFilterOptions;
    public final TextView preachFilterCategoryTitle;
    public final LinearLayout preachFilterCategories;
    public final Button preachFilterClear;
    public final Button preachFilterApply;

    public PreachFilterActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The seven slots hold indexes 0 to 6, but only 1 to 6 are read, and no includes are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PreachFilterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts must match the view types in the layout, or construction throws
        // ClassCastException.
        preachFilterToolbar = (Toolbar) bindings[1];
        preachFilterOptions = (LinearLayout) bindings[2];
        preachFilterCategoryTitle = (TextView) bindings[3];
        preachFilterCategories = (LinearLayout) bindings[4];
        preachFilterClear = (Button) bindings[5];
        preachFilterApply = (Button) bindings[6];
        setRootTag(root);
    }

    /**
     * Returns the binding for the inflated root. When attachToParent is true, that root is also
     * added to parent.
     */
    public static PreachFilterActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_filter_activity, parent, attachToParent);
    }
}
