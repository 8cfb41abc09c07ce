/*
 * Wraps the confirm profile action dialog's root view and tags it with this binding; it exposes no
 * child views and observes no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/confirm_profile_action_dialog. */
public class ConfirmProfileActionDialogBinding extends ViewDataBinding {
    public ConfirmProfileActionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
