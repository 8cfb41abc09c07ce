/*
 * Binds the star component fragment layout with no fields or variables, tracking zero observable
 * fields and tagging its root view.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/small_group_star_component_fragment. */
public class SmallGroupStarComponentFragmentBinding extends ViewDataBinding {
    public SmallGroupStarComponentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
