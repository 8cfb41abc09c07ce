/*
 * Wraps the simple empty-state view's root without observed fields, tagging the root view with
 * this binding so it can be looked up.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_view_empty_simple. */
public class EventViewEmptySimpleBinding extends ViewDataBinding {
    public EventViewEmptySimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
