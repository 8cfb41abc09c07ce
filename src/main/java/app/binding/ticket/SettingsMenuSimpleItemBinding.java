package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/settings_menu_simple_item. */
public class SettingsMenuSimpleItemBinding extends ViewDataBinding {
    public SettingsMenuSimpleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
