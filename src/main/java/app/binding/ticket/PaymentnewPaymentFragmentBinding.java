/*
 * Binds the payment screen, holding no child view references and observing nothing. Its root
 * carries this binding as its tag.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_payment_fragment. */
public class PaymentnewPaymentFragmentBinding extends ViewDataBinding {
    public PaymentnewPaymentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
