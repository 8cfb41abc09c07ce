/*
 * Holds the root of the event home fragment's toolbar; zero observed fields mean no rebinds, and
 * the root is tagged with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_home_fragment_toolbar. */
public class EventHomeFragmentToolbarBinding extends ViewDataBinding {
    public EventHomeFragmentToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
