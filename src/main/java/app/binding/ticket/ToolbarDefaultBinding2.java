package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/toolbar_default. */
public class ToolbarDefaultBinding2 extends ToolbarDefaultBinding {
    public ToolbarDefaultBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
