/*
 * Binds the share bottom view layout with no fields or variables, tracking zero observable fields
 * and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/share_bottom_view. */
public class ShareBottomViewBinding extends ViewDataBinding {
    public ShareBottomViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
