/*
 * Holds the root of the purchase fragment for selecting tickets; nothing is bound or observed, and
 * the root is tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_select_tickets_fragment. */
public class EventTicketPurchaseSelectTicketsFragmentBinding extends ViewDataBinding {
    public EventTicketPurchaseSelectTicketsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
