/*
 * Declares the views and the model variable of a ticket detail layout without binding them itself.
 * A subclass looks the views up and passes them all to the protected constructor, which keeps them
 * in final fields. The subclass also implements setModel, the only public way shown to hand an
 * EventTransactionListModel to the binding. Callers therefore reach the views through this type
 * and supply data only through that setter.
 */
package app.binding.ticket;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.ticket_view.TicketView;
import br.com.velrerix.presentation.event.model.EventTransactionListModel;

/** Views and variable of layout/event_ticket_detail_transaction_item. */
public abstract class TicketDetailBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final AppCompatImageView closeImageView;
    public final AppCompatTextView eventTitleTextView;
    public final AppCompatTextView localTextView;
    public final RecyclerView buyerInfoRecyclerView;
    public final AppCompatTextView startDateTextView;
    public final AppCompatTextView ticketDateTextView;
    public final AppCompatImageView qrCodeImageView;
    public final LinearLayoutCompat qrCodeContainer;
    public final LinearLayout noQrCodeContainer;
    public final AppCompatTextView ticketOwnerNameTextView;
    public final AppCompatTextView ticketPositionTextView;
    public final AppCompatTextView ticketTypeTextView;
    public final TicketView ticketView;
    /**
     * Null until subclass code assigns it; the abstract setModel below is where a model is handed
     * in.
     */
    protected EventTransactionListModel model;

    protected TicketDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button,
            AppCompatImageView closeImageView, AppCompatTextView eventTitleTextView, AppCompatTextView localTextView,
            RecyclerView buyerInfoRecyclerView, AppCompatTextView startDateTextView,
            AppCompatTextView ticketDateTextView, AppCompatImageView qrCodeImageView,
            LinearLayoutCompat qrCodeContainer, LinearLayout noQrCodeContainer,
            AppCompatTextView ticketOwnerNameTextView, AppCompatTextView ticketPositionTextView,
            AppCompatTextView ticketTypeTextView, TicketView ticketView) {
        // localFieldCount sizes the base class's table of observed fields for the subclass, which
        // decides the count.
        super(bindingComponent, root, localFieldCount);
        // Views are stored exactly as passed. Because the fields are final, a null argument leaves
        // its field null for the binding's whole life.
        this.button = button;
        this.closeImageView = closeImageView;
        this.eventTitleTextView = eventTitleTextView;
        this.localTextView = localTextView;
        this.buyerInfoRecyclerView = buyerInfoRecyclerView;
        this.startDateTextView = startDateTextView;
        this.ticketDateTextView = ticketDateTextView;
        this.qrCodeImageView = qrCodeImageView;
        this.qrCodeContainer = qrCodeContainer;
        this.noQrCodeContainer = noQrCodeContainer;
        this.ticketOwnerNameTextView = ticketOwnerNameTextView;
        this.ticketPositionTextView = ticketPositionTextView;
        this.ticketTypeTextView = ticketTypeTextView;
        this.ticketView = ticketView;
    }

    /**
     * Abstract, so each subclass decides how the model reaches the views.
     */
    public abstract void setModel(EventTransactionListModel model);
}
