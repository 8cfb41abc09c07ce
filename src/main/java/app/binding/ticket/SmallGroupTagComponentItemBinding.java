/*
 * Binds one tag component item layout with no fields or variables, tracking zero observable fields
 * and tagging its root view.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/small_group_tag_component_item. */
public class SmallGroupTagComponentItemBinding extends ViewDataBinding {
    public SmallGroupTagComponentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
