/*
 * Tags the root view of the download categories error layout with this binding; no child views or
 * observed fields are bound.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_categories_error. */
public class DownloadCategoriesErrorBinding extends ViewDataBinding {
    public DownloadCategoriesErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
