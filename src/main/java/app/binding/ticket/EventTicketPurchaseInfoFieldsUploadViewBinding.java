/*
 * Wraps the upload purchase info field's root with no variables or observed fields, and tags the
 * root view with this binding for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_purchase_info_fields_upload_view. */
public class EventTicketPurchaseInfoFieldsUploadViewBinding extends ViewDataBinding {
    public EventTicketPurchaseInfoFieldsUploadViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
