/*
 * Binds only the root of the preach list item layout, with zero observed fields and no child
 * views, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_list_item. */
public class PreachListItemBinding extends ViewDataBinding {
    public PreachListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
