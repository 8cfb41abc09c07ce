/*
 * Binds the core payment screen. It exposes no child views and tracks no observables, so any view
 * lookup goes through the root.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_payment_core_fragment. */
public class PaymentnewPaymentCoreFragmentBinding extends ViewDataBinding {
    public PaymentnewPaymentCoreFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
