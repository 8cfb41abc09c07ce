/*
 * Concrete toolbar binding. It tracks no observable fields and tags the root, which the parent
 * constructor has already cast to Toolbar.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/toolbar_default. */
public class ToolbarDefaultBindingImpl extends ToolbarDefaultBinding {
    public ToolbarDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
