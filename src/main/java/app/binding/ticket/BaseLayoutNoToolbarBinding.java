/*
 * Binds nothing in base_layout_no_toolbar. It only tags the root view with this binding, so
 * lookups from the view return it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/base_layout_no_toolbar. */
public class BaseLayoutNoToolbarBinding extends ViewDataBinding {
    public BaseLayoutNoToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
