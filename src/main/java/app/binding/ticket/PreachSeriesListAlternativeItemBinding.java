/*
 * Binds only the root of the preach series list alternative item layout, with no observed fields,
 * and tags the root so the view leads back to this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_series_list_alternative_item. */
public class PreachSeriesListAlternativeItemBinding extends ViewDataBinding {
    public PreachSeriesListAlternativeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
