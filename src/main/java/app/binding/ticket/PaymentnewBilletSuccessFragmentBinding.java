/*
 * Binds the billet success screen with no view fields and no observed data. The constructor only
 * registers the root and tags it with this binding.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_billet_success_fragment. */
public class PaymentnewBilletSuccessFragmentBinding extends ViewDataBinding {
    public PaymentnewBilletSuccessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
