/*
 * Holds one schedule day item's root; nothing is bound or observed, and the root is tagged with
 * this binding so it can be found later.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_time_schedule_day_item. */
public class EventTimeScheduleDayItemBinding extends ViewDataBinding {
    public EventTimeScheduleDayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
