/*
 * Wraps the bank account layout's root as a binding that observes no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_bank_account. */
public class ActivityBankAccountBinding extends ViewDataBinding {
    public ActivityBankAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Lets the root view lead back to this binding.
        setRootTag(root);
    }
}
