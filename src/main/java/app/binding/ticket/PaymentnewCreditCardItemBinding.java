/*
 * Binds one credit card row. No child views are exposed and nothing is observed, and the root is
 * tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_credit_card_item. */
public class PaymentnewCreditCardItemBinding extends ViewDataBinding {
    public PaymentnewCreditCardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
