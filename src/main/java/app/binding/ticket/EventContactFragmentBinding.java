/*
 * Tags the event contact fragment layout's root view with this binding, exposing no child views
 * and observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_contact_fragment. */
public class EventContactFragmentBinding extends ViewDataBinding {
    public EventContactFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
