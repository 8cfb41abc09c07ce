/*
 * Tags the download home fragment layout's root view with this binding, mapping no children and
 * observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_home_fragment. */
public class DownloadHomeFragmentBinding extends ViewDataBinding {
    public DownloadHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
