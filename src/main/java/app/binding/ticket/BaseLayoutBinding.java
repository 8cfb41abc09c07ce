/*
 * Wraps the base_layout root with no named views or variables, and tags the root so the binding
 * can be retrieved from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/base_layout. */
public class BaseLayoutBinding extends ViewDataBinding {
    public BaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
