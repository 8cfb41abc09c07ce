/*
 * Tags the event calendar item layout's root with this binding, exposing no child views and
 * observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_calendar_item. */
public class EventCalendarItemBinding extends ViewDataBinding {
    public EventCalendarItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
