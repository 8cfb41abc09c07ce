/*
 * Holds one ticket type info item's root with no variables or observed fields, and tags that root
 * so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_type_info_item. */
public class EventTicketTypeInfoItemBinding extends ViewDataBinding {
    public EventTicketTypeInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
