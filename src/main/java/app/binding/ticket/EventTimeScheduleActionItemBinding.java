/*
 * Wraps the time schedule action item's root without variables or observed fields, tagging the
 * root view with this binding for lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_time_schedule_action_item. */
public class EventTimeScheduleActionItemBinding extends ViewDataBinding {
    public EventTimeScheduleActionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
