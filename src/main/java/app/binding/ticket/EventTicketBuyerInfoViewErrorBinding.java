/*
 * Concrete buyer-info error binding with zero observed fields; setModel from the base class is its
 * only input, and the root is tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/event_ticket_buyer_info_view_error. */
public class EventTicketBuyerInfoViewErrorBinding extends EventTicketBuyerInfoErrorBinding {
    public EventTicketBuyerInfoViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
