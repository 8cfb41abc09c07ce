/*
 * Holds only the inflated root of the upload success view. It tracks no observables, maps no child
 * views and tags the root with itself.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/profile_custom_view_upload_documents_success_view. */
public class ProfileCustomViewUploadDocumentsSuccessViewBinding extends ViewDataBinding {
    public ProfileCustomViewUploadDocumentsSuccessViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
