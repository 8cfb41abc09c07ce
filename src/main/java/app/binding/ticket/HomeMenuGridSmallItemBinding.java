/*
 * Wraps layout/home_menu_grid_small_item with no view fields; construction registers zero
 * observable fields and tags the root so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/home_menu_grid_small_item. */
public class HomeMenuGridSmallItemBinding extends ViewDataBinding {
    public HomeMenuGridSmallItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
