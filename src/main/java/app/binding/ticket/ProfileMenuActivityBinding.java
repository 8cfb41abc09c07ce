/*
 * Wraps only the root of the profile menu activity and tags it, with no mapped child views and no
 * observed fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_menu_activity. */
public class ProfileMenuActivityBinding extends ViewDataBinding {
    public ProfileMenuActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
