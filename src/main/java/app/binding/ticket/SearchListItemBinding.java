/*
 * Binds a search list row with no fields or variables, tracking zero observable fields and tagging
 * its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/search_list_item. */
public class SearchListItemBinding extends ViewDataBinding {
    public SearchListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
