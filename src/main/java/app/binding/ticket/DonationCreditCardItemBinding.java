/*
 * Tags the donation credit card item layout's root view with this binding, exposing no child views
 * and observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/donation_credit_card_item. */
public class DonationCreditCardItemBinding extends ViewDataBinding {
    public DonationCreditCardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
