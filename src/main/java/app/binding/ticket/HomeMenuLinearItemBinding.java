/*
 * Wraps layout/home_menu_linear_item without view fields; construction registers zero observable
 * fields and tags the root view with this binding object.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/home_menu_linear_item. */
public class HomeMenuLinearItemBinding extends ViewDataBinding {
    public HomeMenuLinearItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
