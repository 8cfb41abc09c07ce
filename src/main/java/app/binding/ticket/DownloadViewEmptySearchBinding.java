/*
 * Tags the root of the empty download search view layout with this binding; no child views or
 * fields are bound.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_view_empty_search. */
public class DownloadViewEmptySearchBinding extends ViewDataBinding {
    public DownloadViewEmptySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
