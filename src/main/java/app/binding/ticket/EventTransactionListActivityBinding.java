/*
 * Holds the transaction list activity's root without variables or observed fields, and tags that
 * root so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_transaction_list_activity. */
public class EventTransactionListActivityBinding extends ViewDataBinding {
    public EventTransactionListActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
