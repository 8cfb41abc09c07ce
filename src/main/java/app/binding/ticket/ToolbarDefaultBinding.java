package app.binding.ticket;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbar_default, included by other layouts. */
public abstract class ToolbarDefaultBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ToolbarDefaultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        toolbar = (Toolbar) root;
    }
}
