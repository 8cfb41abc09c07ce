/*
 * Shows one event in a list and opens its detail on tap. setItem stores an EventModel, marks the
 * binding dirty and binds at once. executeBindings then copies the title, date text and location
 * into three text views. It also sets a root click listener that starts EventDetailActivity with
 * the event's id and title. Nothing is observed, so only another setItem call refreshes the row.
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
import br.com.velrerix.presentation.event.model.EventModel;
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity;

/** Binding of layout/event_regular_item: an event of a list, which opens its detail. */
public class EventRegularItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.event_item_title, 1);
        sViewsWithIds.put(R.id.event_item_date, 2);
        sViewsWithIds.put(R.id.event_item_location, 3);
    }

    public final TextView titleText;
    public final TextView dateText;
    public final TextView locationText;
    private EventModel item;
    private boolean dirty;

    public EventRegularItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots fit the highest id index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EventRegularItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, the row changes only through setItem.
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        dateText = (TextView) bindings[2];
        locationText = (TextView) bindings[3];
        setRootTag(root);
    }

    public static EventRegularItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.event_regular_item, parent, attachToParent);
    }

    public EventModel getItem() {
        return item;
    }

    public void setItem(EventModel item) {
        this.item = item;
        dirty = true;
        // Binds synchronously, so the views hold the new item as soon as setItem returns.
        executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Kept in a final local so the click listener opens the event bound now, even if item
        // changes later.
        final EventModel event = item;
        titleText.setText(event == null ? null : event.getTitle());
        dateText.setText(event == null ? null : event.getDateText());
        locationText.setText(event == null ? null : event.getLocation());
        // A null item clears all three texts and removes the click listener, so an empty row does
        // nothing on tap.
        getRoot().setOnClickListener(event == null ? null
                : v -> EventDetailActivity.Companion.start(v.getContext(), event.getId(), event.getTitle()));
    }
}
