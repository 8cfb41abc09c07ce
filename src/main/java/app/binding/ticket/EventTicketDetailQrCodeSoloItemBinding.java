/*
 * Wraps the root of the solo QR code item in the ticket detail, observing nothing and only tagging
 * the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_detail_qr_code_solo_item. */
public class EventTicketDetailQrCodeSoloItemBinding extends ViewDataBinding {
    public EventTicketDetailQrCodeSoloItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
