/*
 * Shows one ticket type in a purchase list. setItem stores a TicketModel, marks the binding dirty
 * and binds at once. executeBindings fills the title, subtitle, price and description from the
 * model and fades the whole row by the model's alpha. The subtitle comes from the availability
 * built for the current context, or else from the date availability. The amount picker and
 * small-groups component are found by id and exposed, but executeBindings never sets them.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.base.components.PickAmountView;
import br.com.velrerix.presentation.base.components.SmallGroupsComponent;
import br.com.velrerix.presentation.event.model.EventTicketTypeModel;
import br.com.velrerix.presentation.event.model.TicketModel;

/** Binding of layout/event_ticket_type_item: a ticket type, its price, its availability, and how many to buy. */
public class EventTicketTypeItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event_ticket_type_title, 1);
        sViewsWithIds.put(R.id.event_ticket_type_subtitle, 2);
        sViewsWithIds.put(R.id.event_ticket_type_price, 3);
        sViewsWithIds.put(R.id.event_ticket_type_description, 4);
        sViewsWithIds.put(R.id.event_ticket_type_pick_amount, 5);
        sViewsWithIds.put(R.id.event_ticket_type_small_groups, 6);
    }

    public final View ticket;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView descriptionText;
    public final PickAmountView pickAmount;
    public final SmallGroupsComponent eventTicketTypeSmallGroupsComponent;
    private TicketModel item;
    private boolean dirty;

    public EventTicketTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots fit the highest id index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EventTicketTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is the ticket view, so the alpha set at the end dims the entire row.
        ticket = root;
        titleText = (TextView) bindings[1];
        subtitleText = (TextView) bindings[2];
        priceText = (TextView) bindings[3];
        descriptionText = (TextView) bindings[4];
        pickAmount = (PickAmountView) bindings[5];
        eventTicketTypeSmallGroupsComponent = (SmallGroupsComponent) bindings[6];
        setRootTag(root);
    }

    public static EventTicketTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.event_ticket_type_item, parent, attachToParent);
    }

    public TicketModel getItem() {
        return item;
    }

    public void setItem(TicketModel item) {
        this.item = item;
        dirty = true;
        // Binds synchronously, so the row shows the new ticket before setItem returns.
        executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With a null item the method returns early, and the views keep whatever the previous item
        // set.
        if (item == null) {
            return;
        }
        // Built once per bind and used both for the availability check and for its text.
        EventTicketTypeModel.EventTicketTypeAvailability availability = item.buildAvailability(getRoot().getContext());
        titleText.setText(item.getEntity().getName());
        // Example: isAvailable false and getSoldOut false pick the date availability text; if
        // either is true, the availability text is shown.
        subtitleText.setText(availability.isAvailable() || availability.getSoldOut()
                ? availability.getText() : item.buildDateAvailability(getRoot().getContext()).getText());
        priceText.setText(item.getPriceText(getRoot().getContext()));
        descriptionText.setText(item.getDescription());
        ticket.setAlpha(item.getAlpha(getRoot().getContext()));
    }
}
