/*
 * Binds only the root of the profile custom view church tertiary group item layout, with zero
 * observed fields and no child views, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_custom_view_church_tertiary_group_item. */
public class ProfileCustomViewChurchTertiaryGroupItemBinding extends ViewDataBinding {
    public ProfileCustomViewChurchTertiaryGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
