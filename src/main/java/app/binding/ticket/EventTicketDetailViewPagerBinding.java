/*
 * Holds the ticket detail view pager's root with no variables or observed fields, and tags that
 * root so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_ticket_detail_view_pager. */
public class EventTicketDetailViewPagerBinding extends ViewDataBinding {
    public EventTicketDetailViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
