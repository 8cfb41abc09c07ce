/*
 * Binds a layout that has no mapped child views: only the root is wrapped and tagged, and no
 * observable fields are tracked.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_donation_info. */
public class FragmentDonationInfoBinding extends ViewDataBinding {
    public FragmentDonationInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
