/*
 * Wraps the custom progress bar layout's root view and tags it with this binding, exposing no
 * child views and observing no fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/custom_progress_bar. */
public class CustomProgressBarBinding extends ViewDataBinding {
    public CustomProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
