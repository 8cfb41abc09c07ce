/*
 * Covers only the root of the preach series highlighted item layout, with no child fields and zero
 * observed fields, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_series_highlighted_item. */
public class PreachSeriesHighlightedItemBinding extends ViewDataBinding {
    public PreachSeriesHighlightedItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
