/*
 * Binds layout/home_content without exposing any views: construction registers zero observable
 * fields and tags the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/home_content. */
public class HomeContentBinding extends ViewDataBinding {
    public HomeContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
