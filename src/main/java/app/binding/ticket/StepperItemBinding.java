/*
 * Binds a stepper item layout with no fields or variables, tracking zero observable fields and
 * tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stepper_item. */
public class StepperItemBinding extends ViewDataBinding {
    public StepperItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
