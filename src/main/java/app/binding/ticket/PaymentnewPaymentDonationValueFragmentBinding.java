/*
 * Binds the donation value screen with no fields. The base class is given zero observed fields,
 * and the root is tagged with this binding object.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_payment_donation_value_fragment. */
public class PaymentnewPaymentDonationValueFragmentBinding extends ViewDataBinding {
    public PaymentnewPaymentDonationValueFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
