/*
 * Declares the ticket purchase views, including the tickets container, the total row and the
 * payment button, plus a view model variable. A subclass finds the views, passes them to the
 * protected constructor and implements setViewModel. This type holds the references and the field
 * but performs no binding itself.
 */
package app.binding.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;

import com.google.android.material.button.MaterialButton;

/** Views and variable of layout/event_ticket_purchase_ticket_info_fragment. */
public abstract class TicketPurchaseBinding extends ViewDataBinding {
    public final TextView selectTicketsTextView;
    public final ConstraintLayout buttonContainer;
    public final MaterialButton paymentButton;
    public final LinearLayout ticketsContainer;
    public final AppCompatTextView totalTextView;
    public final AppCompatTextView totalValueTextView;
    public final View totalView;
    /**
     * Null until subclass code assigns it; setViewModel is the public way to supply it.
     */
    protected EventTicketPurchaseViewModel viewModel;

    protected TicketPurchaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView selectTicketsTextView, ConstraintLayout buttonContainer, MaterialButton paymentButton,
            LinearLayout ticketsContainer, AppCompatTextView totalTextView, AppCompatTextView totalValueTextView,
            View totalView) {
        // localFieldCount, chosen by the subclass, tells the base class how many observable fields
        // to track.
        super(bindingComponent, root, localFieldCount);
        this.selectTicketsTextView = selectTicketsTextView;
        this.buttonContainer = buttonContainer;
        this.paymentButton = paymentButton;
        this.ticketsContainer = ticketsContainer;
        this.totalTextView = totalTextView;
        this.totalValueTextView = totalValueTextView;
        this.totalView = totalView;
    }

    /**
     * Receives the EventTicketPurchaseViewModel for this layout; the subclass decides what it
     * updates.
     */
    public abstract void setViewModel(EventTicketPurchaseViewModel viewModel);
}
