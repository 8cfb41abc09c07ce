/*
 * Binds the empty-state layout with no fields or variables, tracking zero observable fields and
 * tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/view_empty. */
public class ViewEmptyBinding extends ViewDataBinding {
    public ViewEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
