/*
 * Binds the profile home toolbar layout with no fields or variables, tracking zero observable
 * fields and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/toolbar_profile_home. */
public class ToolbarProfileHomeBinding extends ViewDataBinding {
    public ToolbarProfileHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
