/*
 * Holds the event detail fragment's root with no variables or observed fields, and tags that root
 * so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_detail_fragment. */
public class EventDetailFragmentBinding extends ViewDataBinding {
    public EventDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
