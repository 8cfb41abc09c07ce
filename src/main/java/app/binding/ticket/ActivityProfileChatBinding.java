/*
 * Wraps the profile chat layout's root with no named views or bound variables. setRootTag lets the
 * binding be found again from the root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_profile_chat. */
public class ActivityProfileChatBinding extends ViewDataBinding {
    public ActivityProfileChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
