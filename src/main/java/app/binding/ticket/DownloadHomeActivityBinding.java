/*
 * Tags the root of the download home activity layout with this binding; it exposes no child views
 * and observes nothing.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_home_activity. */
public class DownloadHomeActivityBinding extends ViewDataBinding {
    public DownloadHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
