/*
 * Holds the highlighted-events fragment's root without variables or observed fields, tagging the
 * root so the binding can be looked up from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_highlighted_fragment. */
public class EventHighlightedFragmentBinding extends ViewDataBinding {
    public EventHighlightedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
