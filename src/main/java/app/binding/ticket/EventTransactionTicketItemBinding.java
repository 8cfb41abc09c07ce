/*
 * Wraps one ticket item within a transaction; zero observed fields mean no rebinds, and the root
 * is tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_transaction_ticket_item. */
public class EventTransactionTicketItemBinding extends ViewDataBinding {
    public EventTransactionTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
