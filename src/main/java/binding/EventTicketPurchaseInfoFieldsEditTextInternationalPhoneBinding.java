/*
 * Binds an inflated root view that observes no fields. setRootTag records this binding on the
 * root, so asking the view for its binding returns this object.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_info_fields_edit_text_international_phone. */
public class EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding extends ViewDataBinding {
    public EventTicketPurchaseInfoFieldsEditTextInternationalPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
