/*
 * Tags the download folder content activity layout's root view with this binding; it maps no
 * children and observes no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_folder_content_activity. */
public class DownloadFolderContentActivityBinding extends ViewDataBinding {
    public DownloadFolderContentActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
