/*
 * Tags the event calendar activity layout's root view with this binding; it exposes no child views
 * and observes nothing.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_calendar_activity. */
public class EventCalendarActivityBinding extends ViewDataBinding {
    public EventCalendarActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
