/*
 * Tags the download categories loading layout's root with this binding so it can be found from the
 * view; nothing else is bound.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_categories_loading. */
public class DownloadCategoriesLoadingBinding extends ViewDataBinding {
    public DownloadCategoriesLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
