/*
 * Wraps the confirm password fragment layout's root without named views or observed fields, and
 * tags the root so the binding can be looked up from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/confirm_password_fragment. */
public class ConfirmPasswordFragmentBinding extends ViewDataBinding {
    public ConfirmPasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
