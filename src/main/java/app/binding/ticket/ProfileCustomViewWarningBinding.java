/*
 * Ties the warning view's root to this binding through the root tag; no child views are looked up
 * and nothing is observed.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_custom_view_warning. */
public class ProfileCustomViewWarningBinding extends ViewDataBinding {
    public ProfileCustomViewWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
