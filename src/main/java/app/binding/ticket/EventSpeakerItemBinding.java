/*
 * Wraps one speaker item's root without observed fields, tagging the root view with this binding
 * for later lookup.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_speaker_item. */
public class EventSpeakerItemBinding extends ViewDataBinding {
    public EventSpeakerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
