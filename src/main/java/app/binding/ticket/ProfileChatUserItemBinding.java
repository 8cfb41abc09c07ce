/*
 * Wraps only the root of the profile chat user item layout, maps no child views, and tags the root
 * with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_chat_user_item. */
public class ProfileChatUserItemBinding extends ViewDataBinding {
    public ProfileChatUserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
