/*
 * Binds the donation options screen, keeping no child view fields and observing nothing. It only
 * passes the root to the base class and tags it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_donation_options_fragment. */
public class PaymentnewDonationOptionsFragmentBinding extends ViewDataBinding {
    public PaymentnewDonationOptionsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
