/*
 * Binds a root view with no observed fields and tags that root, so looking up the view's binding
 * returns this object.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/view_error_binding. */
public class ViewErrorBindingBinding extends ViewDataBinding {
    public ViewErrorBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
