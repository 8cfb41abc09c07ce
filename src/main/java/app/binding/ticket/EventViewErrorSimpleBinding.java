/*
 * Wraps a layout whose root is its only bound view: it has no child fields, tracks no observable
 * fields, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_view_error_simple. */
public class EventViewErrorSimpleBinding extends ViewDataBinding {
    public EventViewErrorSimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
