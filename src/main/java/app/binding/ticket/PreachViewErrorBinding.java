/*
 * Binds only the root of the preach error view layout, with no observed fields, and tags that root
 * with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_view_error. */
public class PreachViewErrorBinding extends ViewDataBinding {
    public PreachViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
