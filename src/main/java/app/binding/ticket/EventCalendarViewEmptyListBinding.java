/*
 * Tags the root of the event calendar empty list view layout with this binding; it maps no
 * children and observes no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_calendar_view_empty_list. */
public class EventCalendarViewEmptyListBinding extends ViewDataBinding {
    public EventCalendarViewEmptyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
