/*
 * Binds layout/home_activity with no named view fields; the constructor registers zero observable
 * fields and tags the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/home_activity. */
public class HomeActivityBinding extends ViewDataBinding {
    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
