/*
 * Tags the root view of the resumed download list item layout with this binding; no children or
 * fields are bound.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_list_item_resumed. */
public class DownloadListItemResumedBinding extends ViewDataBinding {
    public DownloadListItemResumedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
