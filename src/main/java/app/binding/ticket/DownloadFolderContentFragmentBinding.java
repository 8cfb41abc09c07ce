/*
 * Tags the root view of the download folder content fragment layout with this binding; no children
 * or observed fields are exposed.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_folder_content_fragment. */
public class DownloadFolderContentFragmentBinding extends ViewDataBinding {
    public DownloadFolderContentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
