/*
 * Holds the purchase payment fragment's root; it declares zero observed fields and tags that root
 * so the binding can be looked up from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_payment_fragment. */
public class EventTicketPurchasePaymentFragmentBinding extends ViewDataBinding {
    public EventTicketPurchasePaymentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
