/*
 * Wraps layout/item_bank_account with no view fields; construction registers zero observable
 * fields and tags the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_bank_account. */
public class ItemBankAccountBinding extends ViewDataBinding {
    public ItemBankAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
