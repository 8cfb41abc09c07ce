/*
 * Holds the event list fragment's root with nothing bound or observed, tagging the root view so
 * the binding can be looked up.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_list_fragment. */
public class EventListFragmentBinding extends ViewDataBinding {
    public EventListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
