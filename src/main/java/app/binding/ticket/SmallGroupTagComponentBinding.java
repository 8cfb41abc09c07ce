/*
 * Binds the tag component layout with no fields or variables, tracking zero observable fields and
 * tagging its root view.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/small_group_tag_component. */
public class SmallGroupTagComponentBinding extends ViewDataBinding {
    public SmallGroupTagComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
