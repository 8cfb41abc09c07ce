/*
 * Holds just the tagged root of the profile configuration layout, with no mapped child views and
 * no observable fields tracked.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_profile_configuration. */
public class FragmentProfileConfigurationBinding extends ViewDataBinding {
    public FragmentProfileConfigurationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
