/*
 * Holds the speaker info fragment's root with no variables or observed fields, and tags that root
 * so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_speaker_info_fragment. */
public class EventSpeakerInfoFragmentBinding extends ViewDataBinding {
    public EventSpeakerInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
