/*
 * Wraps the filled-info item's root without mapping any child view or observing any value, and
 * tags that root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_home_flow_filled_info_item. */
public class ProfileHomeFlowFilledInfoItemBinding extends ViewDataBinding {
    public ProfileHomeFlowFilledInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
