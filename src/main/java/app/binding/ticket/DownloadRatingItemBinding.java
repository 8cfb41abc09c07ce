/*
 * Tags the download rating item layout's root with this binding, mapping no child views and
 * observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/download_rating_item. */
public class DownloadRatingItemBinding extends ViewDataBinding {
    public DownloadRatingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
