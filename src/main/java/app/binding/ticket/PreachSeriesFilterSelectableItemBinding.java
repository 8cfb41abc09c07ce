/*
 * Binds only the root of the preach series filter selectable item layout. No child views are
 * mapped, and the root is tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_series_filter_selectable_item. */
public class PreachSeriesFilterSelectableItemBinding extends ViewDataBinding {
    public PreachSeriesFilterSelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
