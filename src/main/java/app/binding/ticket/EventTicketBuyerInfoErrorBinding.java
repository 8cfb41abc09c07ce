/*
 * Base for the buyer-info error binding: it holds an EventTransactionListModel for subclasses and
 * passes the observed-field count through to ViewDataBinding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTransactionListModel;

/** Binding of layout/event_ticket_buyer_info_view_error, included by the ticket detail. */
public abstract class EventTicketBuyerInfoErrorBinding extends ViewDataBinding {
    protected EventTransactionListModel model;

    protected EventTicketBuyerInfoErrorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Only stores the model; no dirty flag is set and no rebind is requested.
     */
    public void setModel(EventTransactionListModel model) {
        this.model = model;
    }
}
