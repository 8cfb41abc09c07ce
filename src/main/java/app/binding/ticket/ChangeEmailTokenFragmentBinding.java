package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/change_email_token_fragment. */
public class ChangeEmailTokenFragmentBinding extends ViewDataBinding {
    public ChangeEmailTokenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
