/*
 * Binds the delete account success dialog's description text and OK button to typed fields. The
 * public constructor maps the inflated tree into three slots, the private one casts slots 1 and 2
 * and tags the root. Inflate helpers build the layout, with or without a parent.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/delete_account_dialog_fragment_success. */
public class DeleteAccountDialogFragmentSuccessBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_description, 1);
        sViewsWithIds.put(R.id.ok_button, 2);
    }

    public final TextView dialogDescription;
    public final Button okButton;

    public DeleteAccountDialogFragmentSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root at index 0 and the two mapped children at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DeleteAccountDialogFragmentSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dialogDescription = (TextView) bindings[1];
        okButton = (Button) bindings[2];
        setRootTag(root);
    }

    public static DeleteAccountDialogFragmentSuccessBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // has no parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    public static DeleteAccountDialogFragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_account_dialog_fragment_success, parent, attachToParent);
    }
}
