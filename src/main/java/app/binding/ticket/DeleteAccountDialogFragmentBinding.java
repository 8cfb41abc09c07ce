/*
 * Binds the delete account dialog's close button, confirm check box, confirm button and cancel
 * button to typed fields. The public constructor maps the tree into five slots; the private one
 * casts slots 1 to 4 and tags the root. Two inflate overloads build the layout, one with no
 * parent.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/delete_account_dialog_fragment. */
public class DeleteAccountDialogFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.confirm_check_box, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    public final Button closeButton;
    public final CheckBox confirmCheckBox;
    public final Button confirmButton;
    public final Button cancelButton;

    public DeleteAccountDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are the root's slot 0 plus the four ids in the table; the array size must
        // grow if an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeleteAccountDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeButton = (Button) bindings[1];
        confirmCheckBox = (CheckBox) bindings[2];
        confirmButton = (Button) bindings[3];
        cancelButton = (Button) bindings[4];
        setRootTag(root);
    }

    public static DeleteAccountDialogFragmentBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent and
        // is never attached, which suits a dialog that adds the view itself.
        return inflate(inflater, null, false);
    }

    public static DeleteAccountDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_account_dialog_fragment, parent, attachToParent);
    }
}
