package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/choose_tertiary_group_item. */
public class ChooseTertiaryGroupItemBinding extends ViewDataBinding {
    public ChooseTertiaryGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
