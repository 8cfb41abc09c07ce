/*
 * Holds the time schedule info fragment's root with no variables or observed fields, and tags the
 * root view with this binding for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_time_schedule_info_fragment. */
public class EventTimeScheduleInfoFragmentBinding extends ViewDataBinding {
    public EventTimeScheduleInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
