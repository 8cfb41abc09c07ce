/*
 * The concrete ViewErrorBinding: it observes no fields and tags the root view with itself.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/view_error. */
public class ViewErrorBindingImpl extends ViewErrorBinding {
    public ViewErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
