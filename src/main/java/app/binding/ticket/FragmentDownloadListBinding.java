/*
 * Binds only the root of the download list layout and tags it with this binding; no child views
 * are looked up.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_download_list. */
public class FragmentDownloadListBinding extends ViewDataBinding {
    public FragmentDownloadListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
