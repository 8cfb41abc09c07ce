/*
 * Tags the root of the event calendar fragment layout with this binding, mapping no children and
 * observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_calendar_fragment. */
public class EventCalendarFragmentBinding extends ViewDataBinding {
    public EventCalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
