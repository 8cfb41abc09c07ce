package app.binding.ticket;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbar_default, included by other layouts. */
public abstract class ToolbarDefaultBinding extends ViewDataBinding {
    protected ToolbarDefaultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
