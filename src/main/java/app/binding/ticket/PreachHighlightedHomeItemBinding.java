/*
 * Binds only the root of the preach highlighted home item layout, with zero observed fields, and
 * tags that root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_highlighted_home_item. */
public class PreachHighlightedHomeItemBinding extends ViewDataBinding {
    public PreachHighlightedHomeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
