/*
 * Wraps one transaction item's root; it observes nothing and tags the root view with this binding
 * so it can be found again.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_transaction_item. */
public class EventTransactionItemBinding extends ViewDataBinding {
    public EventTransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
