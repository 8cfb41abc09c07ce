/*
 * Holds the event home activity's root with nothing bound or observed, and tags that root so the
 * binding can be found later.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_home_activity. */
public class EventHomeActivityBinding extends ViewDataBinding {
    public EventHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
