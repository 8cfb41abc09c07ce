/*
 * Binds the toolbar layout with a start inset, with no fields or variables, tracking zero
 * observable fields and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbar_with_inset_start. */
public class ToolbarWithInsetStartBinding extends ViewDataBinding {
    public ToolbarWithInsetStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
