/*
 * Tags the download empty view layout's root with this binding, exposing no child views and
 * observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_view_empty. */
public class DownloadViewEmptyBinding extends ViewDataBinding {
    public DownloadViewEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
