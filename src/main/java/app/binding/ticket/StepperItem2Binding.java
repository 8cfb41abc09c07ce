/*
 * Binds the second stepper item layout with no fields or variables, tracking zero observable
 * fields and tagging its root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stepper_item_2. */
public class StepperItem2Binding extends ViewDataBinding {
    public StepperItem2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
