/*
 * Tags the root view of the donation credit card header item layout with this binding; no child
 * views or observed fields are exposed.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/donation_credit_card_header_item. */
public class DonationCreditCardHeaderItemBinding extends ViewDataBinding {
    public DonationCreditCardHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
