/*
 * Wraps the event home fragment's root without variables or observed fields, tagging the root view
 * with this binding for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_home_fragment. */
public class EventHomeFragmentBinding extends ViewDataBinding {
    public EventHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
