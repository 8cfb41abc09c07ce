/*
 * Holds the root of the custom purchase info field view without variables or observed fields,
 * tagging that root with this binding for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_info_fields_custom_view. */
public class EventTicketPurchaseInfoFieldsCustomViewBinding extends ViewDataBinding {
    public EventTicketPurchaseInfoFieldsCustomViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
