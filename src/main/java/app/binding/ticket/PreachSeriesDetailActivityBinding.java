/*
 * Binds the preach series detail screen's toolbar and description text view to final fields. The
 * public constructor fills a three-slot array from the view tree, and the private one casts slots
 * 1 and 2. The root is then tagged with this binding.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_series_detail_activity. */
public class PreachSeriesDetailActivityBinding extends ViewDataBinding {
    /**
     * Only two IDs are mapped, so only two views get fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_series_detail_toolbar, 1);
        sViewsWithIds.put(R.id.preach_series_detail_description, 2);
    }

    public final Toolbar preachSeriesDetailToolbar;
    public final TextView preachSeriesDetailDescription;

    public PreachSeriesDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 0 to 2, and slot 0 stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PreachSeriesDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachSeriesDetailToolbar = (Toolbar) bindings[1];
        preachSeriesDetailDescription = (TextView) bindings[2];
        setRootTag(root);
    }

    /**
     * Returns the binding for a freshly inflated preach_series_detail_activity layout.
     */
    public static PreachSeriesDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_series_detail_activity, parent, attachToParent);
    }
}
