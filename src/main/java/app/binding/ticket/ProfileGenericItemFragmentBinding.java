/*
 * Ties the generic item layout's root to this binding through the root tag, with no child views
 * looked up and no values observed.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_generic_item_fragment. */
public class ProfileGenericItemFragmentBinding extends ViewDataBinding {
    public ProfileGenericItemFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
