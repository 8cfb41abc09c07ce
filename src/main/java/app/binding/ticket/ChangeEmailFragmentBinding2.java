package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/change_email_fragment. */
public class ChangeEmailFragmentBinding2 extends ViewDataBinding {
    public ChangeEmailFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
