/*
 * Keeps only the root of the profile custom view layout title layout, with no observed fields, and
 * tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_custom_view_layout_title. */
public class ProfileCustomViewLayoutTitleBinding extends ViewDataBinding {
    public ProfileCustomViewLayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
