/*
 * Binds the credit card success screen with zero observed fields and no child references.
 * setRootTag lets DataBindingUtil.getBinding find it from the root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_credit_card_success_fragment. */
public class PaymentnewCreditCardSuccessFragmentBinding extends ViewDataBinding {
    public PaymentnewCreditCardSuccessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
