/*
 * Wraps the ticket purchase activity's root; nothing is bound or observed, and the root view is
 * tagged with this binding so it can be found later.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_activity. */
public class EventTicketPurchaseActivityBinding extends ViewDataBinding {
    public EventTicketPurchaseActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
