/*
 * Binds only the root view of the preach home activity layout and tags it, so the binding can
 * later be found from the view.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_home_activity. */
public class PreachHomeActivityBinding extends ViewDataBinding {
    public PreachHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
