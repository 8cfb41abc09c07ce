/*
 * Wraps the root of the preach detail fragment layout, observing no fields and exposing no child
 * views, and tags the root with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/preach_detail_fragment. */
public class PreachDetailFragmentBinding extends ViewDataBinding {
    public PreachDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
