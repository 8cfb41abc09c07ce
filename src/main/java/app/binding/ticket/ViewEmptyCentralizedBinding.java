/*
 * Wraps an inflated root view that observes no fields (count 0), and tags the root so the binding
 * can be found from the view.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/view_empty_centralized. */
public class ViewEmptyCentralizedBinding extends ViewDataBinding {
    public ViewEmptyCentralizedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
