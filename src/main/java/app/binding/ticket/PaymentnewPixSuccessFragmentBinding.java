/*
 * Binds the Pix success screen with no view fields and no observed data. The constructor only
 * hands the root to the base class and tags it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_pix_success_fragment. */
public class PaymentnewPixSuccessFragmentBinding extends ViewDataBinding {
    public PaymentnewPixSuccessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
