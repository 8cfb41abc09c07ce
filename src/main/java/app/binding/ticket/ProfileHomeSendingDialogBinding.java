/*
 * Holds only the sending dialog's root, tagging it with this binding; no child views are mapped
 * and zero fields are observed.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_home_sending_dialog. */
public class ProfileHomeSendingDialogBinding extends ViewDataBinding {
    public ProfileHomeSendingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
