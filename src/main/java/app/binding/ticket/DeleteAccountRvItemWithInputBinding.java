/*
 * Wraps the root view of the delete account reason row with input and tags it with this binding;
 * no children or fields are bound.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/delete_account_rv_item_with_input. */
public class DeleteAccountRvItemWithInputBinding extends ViewDataBinding {
    public DeleteAccountRvItemWithInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
