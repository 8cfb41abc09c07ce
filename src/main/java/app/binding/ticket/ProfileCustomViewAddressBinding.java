/*
 * Holds only the root of the profile custom view address layout, observes nothing, and tags that
 * root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_custom_view_address. */
public class ProfileCustomViewAddressBinding extends ViewDataBinding {
    public ProfileCustomViewAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
