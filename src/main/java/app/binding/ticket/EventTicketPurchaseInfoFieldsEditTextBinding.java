/*
 * Wraps the edit-text purchase info field's root; zero observed fields mean no rebinds, and the
 * root view is tagged with this binding for lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_info_fields_edit_text. */
public class EventTicketPurchaseInfoFieldsEditTextBinding extends ViewDataBinding {
    public EventTicketPurchaseInfoFieldsEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
