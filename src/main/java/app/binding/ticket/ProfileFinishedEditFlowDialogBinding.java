/*
 * Binds only the root of the finished-edit dialog, registering zero observed fields and tagging
 * the root so the binding can later be found from that view.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_finished_edit_flow_dialog. */
public class ProfileFinishedEditFlowDialogBinding extends ViewDataBinding {
    public ProfileFinishedEditFlowDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
