/*
 * Binds the toolbar layout with left padding, with no fields or variables, tracking zero
 * observable fields and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbar_with_padding_on_left. */
public class ToolbarWithPaddingOnLeftBinding extends ViewDataBinding {
    public ToolbarWithPaddingOnLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
