/*
 * Wraps one ticket detail item's root without variables or observed fields, tagging the root view
 * with this binding for lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_detail_item. */
public class EventTicketDetailItemBinding extends ViewDataBinding {
    public EventTicketDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
