/*
 * Binds a settings menu row with arguments, with no fields or variables, tracking zero observable
 * fields and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/settings_menu_args_item. */
public class SettingsMenuArgsItemBinding extends ViewDataBinding {
    public SettingsMenuArgsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
