/*
 * Holds the ticket detail fragment's root with nothing bound or observed, and tags that root so
 * the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_detail_fragment. */
public class EventTicketDetailFragmentBinding extends ViewDataBinding {
    public EventTicketDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
