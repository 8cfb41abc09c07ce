/*
 * A LoadViewBinding for an inflated root with no observed fields; the root is tagged with this
 * binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/view_load. */
public class ViewLoadBinding extends LoadViewBinding {
    public ViewLoadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
