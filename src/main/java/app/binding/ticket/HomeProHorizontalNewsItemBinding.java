/*
 * Wraps layout/home_pro_horizontal_news_item with no view fields; construction registers zero
 * observable fields and tags the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/home_pro_horizontal_news_item. */
public class HomeProHorizontalNewsItemBinding extends ViewDataBinding {
    public HomeProHorizontalNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
