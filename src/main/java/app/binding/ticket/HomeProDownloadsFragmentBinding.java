/*
 * Wraps layout/home_pro_downloads_fragment with no view fields; construction registers zero
 * observable fields and tags the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/home_pro_downloads_fragment. */
public class HomeProDownloadsFragmentBinding extends ViewDataBinding {
    public HomeProDownloadsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
