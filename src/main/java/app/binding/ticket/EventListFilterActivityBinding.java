/*
 * Holds the root of the event list filter activity, declaring no observed fields and tagging the
 * root view with this binding for lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_list_filter_activity. */
public class EventListFilterActivityBinding extends ViewDataBinding {
    public EventListFilterActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
