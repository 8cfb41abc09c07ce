package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/change_email_activity. */
public class ChangeEmailActivityBinding2 extends ViewDataBinding {
    public ChangeEmailActivityBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
