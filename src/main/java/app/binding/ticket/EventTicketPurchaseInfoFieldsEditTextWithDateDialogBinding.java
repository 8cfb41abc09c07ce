/*
 * Holds the root of the edit-text purchase info field that opens a date dialog; nothing is
 * observed, and the root is tagged so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_info_fields_edit_text_with_date_dialog. */
public class EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding extends ViewDataBinding {
    public EventTicketPurchaseInfoFieldsEditTextWithDateDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
