/*
 * Binds only the root of the preach series search fragment layout, with no child views mapped and
 * no observed fields, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_series_search_fragment. */
public class PreachSeriesSearchFragmentBinding extends ViewDataBinding {
    public PreachSeriesSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
