/*
 * Keeps only the root of the profile chat church item layout and observes no fields. It tags the
 * root so the binding can be retrieved from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_chat_church_item. */
public class ProfileChatChurchItemBinding extends ViewDataBinding {
    public ProfileChatChurchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
