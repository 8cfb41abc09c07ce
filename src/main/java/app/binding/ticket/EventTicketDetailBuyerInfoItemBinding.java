/*
 * Wraps one buyer info item of the ticket detail; it declares no observed fields and tags the root
 * view with this binding for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_detail_buyer_info_item. */
public class EventTicketDetailBuyerInfoItemBinding extends ViewDataBinding {
    public EventTicketDetailBuyerInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
