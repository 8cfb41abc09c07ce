/*
 * Wraps the event list filter toolbar's root; zero observed fields mean no rebinds, and the root
 * is tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_list_filter_toolbar. */
public class EventListFilterToolbarBinding extends ViewDataBinding {
    public EventListFilterToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
