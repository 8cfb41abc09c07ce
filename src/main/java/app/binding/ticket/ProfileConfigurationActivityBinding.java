/*
 * Binds only the root of the profile configuration activity layout, with no observed fields and no
 * named views, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_configuration_activity. */
public class ProfileConfigurationActivityBinding extends ViewDataBinding {
    public ProfileConfigurationActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
