/*
 * Wraps one filter category item's root; nothing is bound or observed, and the root view is tagged
 * with this binding so it can be found again.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/event_list_filter_category_item. */
public class EventListFilterCategoryItemBinding extends ViewDataBinding {
    public EventListFilterCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
