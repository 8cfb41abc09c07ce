/*
 * Wraps only the root of the email and password profile layout; it maps no child views and tracks
 * no observable fields.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_profile_email_and_password. */
public class FragmentProfileEmailAndPasswordBinding extends ViewDataBinding {
    public FragmentProfileEmailAndPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
