/*
 * Wraps one highlighted event item's root; it declares no observed fields and only tags the root
 * view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_highlighted_item. */
public class EventHighlightedItemBinding extends ViewDataBinding {
    public EventHighlightedItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
