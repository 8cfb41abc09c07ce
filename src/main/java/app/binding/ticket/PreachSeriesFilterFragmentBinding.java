/*
 * Keeps only the root of the preach series filter fragment layout, passing zero observed fields,
 * and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_series_filter_fragment. */
public class PreachSeriesFilterFragmentBinding extends ViewDataBinding {
    public PreachSeriesFilterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
