/*
 * Gives typed access to the change email form: the current email text, the new email field, its
 * error text and the submit button. All four are mapped from the layout in one pass. Two static
 * inflate methods build the binding from change_email_fragment, and the one-argument form inflates
 * without a parent.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/change_email_fragment. */
public class ChangeEmailFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_current_email, 1);
        sViewsWithIds.put(R.id.et_new_email, 2);
        sViewsWithIds.put(R.id.new_email_error_message, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
    }

    public final TextView tvCurrentEmail;
    public final EditText etNewEmail;
    public final TextView newEmailErrorMessage;
    public final Button btnSubmit;

    public ChangeEmailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0 and the four views at 1 to 4, in sViewsWithIds
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChangeEmailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvCurrentEmail = (TextView) bindings[1];
        etNewEmail = (EditText) bindings[2];
        newEmailErrorMessage = (TextView) bindings[3];
        btnSubmit = (Button) bindings[4];
        setRootTag(root);
    }

    public static ChangeEmailFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, because LayoutInflater
        // needs a parent to build them. The container that later holds the view supplies its
        // params.
        return inflate(inflater, null, false);
    }

    public static ChangeEmailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_email_fragment, parent, attachToParent);
    }
}
