/*
 * Binds the change email success dialog's OK button to a typed field. The public constructor maps
 * the tree into two slots, the private one casts slot 1 and tags the root. Inflate helpers build
 * the layout with or without a parent.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/dialog_change_email_success. */
public class DialogChangeEmailSuccessBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ok_button, 1);
    }

    public final Button okButton;

    public DialogChangeEmailSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and the OK button at index 1, as set in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogChangeEmailSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        okButton = (Button) bindings[1];
        setRootTag(root);
    }

    public static DialogChangeEmailSuccessBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and false, so the view comes back detached and without
        // parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    public static DialogChangeEmailSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_change_email_success, parent, attachToParent);
    }
}
