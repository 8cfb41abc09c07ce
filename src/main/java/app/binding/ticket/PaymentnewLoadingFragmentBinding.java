/*
 * Binds the payment loading screen with no view references and no observed fields, tagging the
 * root so the binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/paymentnew_loading_fragment. */
public class PaymentnewLoadingFragmentBinding extends ViewDataBinding {
    public PaymentnewLoadingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
