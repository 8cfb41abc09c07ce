/*
 * Tags the download folder item layout's root with this binding, exposing no child views and
 * observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_folder_item. */
public class DownloadFolderItemBinding extends ViewDataBinding {
    public DownloadFolderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
