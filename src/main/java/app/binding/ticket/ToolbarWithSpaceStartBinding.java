/*
 * Binds the toolbar layout with start spacing, with no fields or variables, tracking zero
 * observable fields and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbar_with_space_start. */
public class ToolbarWithSpaceStartBinding extends ViewDataBinding {
    public ToolbarWithSpaceStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
