/*
 * An abstract base whose subclasses pass the binding component, the root view and their count of
 * observed fields straight to ViewDataBinding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/view_error, included by other layouts. */
public abstract class ViewErrorBinding extends ViewDataBinding {
    protected ViewErrorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
