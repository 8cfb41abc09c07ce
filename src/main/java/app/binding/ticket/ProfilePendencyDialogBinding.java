/*
 * Binds just the pendency dialog's root, tagging it with this binding, without looking up child
 * views or observing any data.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_pendency_dialog. */
public class ProfilePendencyDialogBinding extends ViewDataBinding {
    public ProfilePendencyDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
