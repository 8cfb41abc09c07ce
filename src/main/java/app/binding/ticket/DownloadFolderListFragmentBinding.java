/*
 * Tags the download folder list fragment layout's root view with this binding; no child views or
 * fields are bound.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_folder_list_fragment. */
public class DownloadFolderListFragmentBinding extends ViewDataBinding {
    public DownloadFolderListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
