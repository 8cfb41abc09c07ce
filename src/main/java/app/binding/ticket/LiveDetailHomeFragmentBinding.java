/*
 * Wraps layout/live_detail_home_fragment with no view fields; construction registers zero
 * observable fields and tags the root view with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/live_detail_home_fragment. */
public class LiveDetailHomeFragmentBinding extends ViewDataBinding {
    public LiveDetailHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
