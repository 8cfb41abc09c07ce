/*
 * Holds the speakers fragment's root; nothing is bound or observed, and the root view is tagged
 * with this binding for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_speakers_fragment. */
public class EventSpeakersFragmentBinding extends ViewDataBinding {
    public EventSpeakersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
