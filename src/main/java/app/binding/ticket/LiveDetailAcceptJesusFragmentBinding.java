package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/live_detail_accept_jesus_fragment. */
public class LiveDetailAcceptJesusFragmentBinding extends ViewDataBinding {
    public LiveDetailAcceptJesusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
