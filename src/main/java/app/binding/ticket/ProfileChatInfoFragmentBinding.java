/*
 * Binds only the root of the profile chat info fragment layout, with zero observed fields, and
 * tags that root with the binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_chat_info_fragment. */
public class ProfileChatInfoFragmentBinding extends ViewDataBinding {
    public ProfileChatInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
