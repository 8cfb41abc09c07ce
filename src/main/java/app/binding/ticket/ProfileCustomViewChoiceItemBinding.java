/*
 * Wraps only the root of the profile custom view choice item layout, maps no child views, and tags
 * the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_custom_view_choice_item. */
public class ProfileCustomViewChoiceItemBinding extends ViewDataBinding {
    public ProfileCustomViewChoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
