/*
 * Abstract base for the included load view's binding. Its constructor only hands the component,
 * root and observed-field count to ViewDataBinding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/view_load, included by other layouts. */
public abstract class LoadViewBinding extends ViewDataBinding {
    protected LoadViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
