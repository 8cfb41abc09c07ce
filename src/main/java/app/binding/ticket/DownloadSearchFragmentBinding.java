/*
 * Tags the download search fragment layout's root view with this binding; it exposes no children
 * and observes nothing.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_search_fragment. */
public class DownloadSearchFragmentBinding extends ViewDataBinding {
    public DownloadSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
