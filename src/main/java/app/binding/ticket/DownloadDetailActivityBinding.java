/*
 * Tags the root of the download detail activity layout with this binding, exposing no child views
 * and observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_detail_activity. */
public class DownloadDetailActivityBinding extends ViewDataBinding {
    public DownloadDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
