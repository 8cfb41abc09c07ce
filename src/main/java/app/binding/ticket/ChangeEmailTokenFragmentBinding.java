/*
 * Gives typed access to the token step of the email change: the new email text, the token field,
 * its error text, and the confirm and resend buttons. All five are found by one mapBindings pass.
 * Two static inflate methods build the binding from change_email_token_fragment, and the
 * one-argument form passes no parent. The class sets no text or listeners.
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

/** Binding of layout/change_email_token_fragment. */
public class ChangeEmailTokenFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_new_email, 1);
        sViewsWithIds.put(R.id.et_token, 2);
        sViewsWithIds.put(R.id.token_error_message, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.btn_resend, 5);
    }

    public final TextView tvNewEmail;
    public final EditText etToken;
    public final TextView tokenErrorMessage;
    public final Button btnConfirm;
    public final Button btnResend;

    public ChangeEmailTokenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root at 0 and the five views at 1 to 5. Adding a view means
        // growing this count and the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChangeEmailTokenFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvNewEmail = (TextView) bindings[1];
        etToken = (EditText) bindings[2];
        tokenErrorMessage = (TextView) bindings[3];
        btnConfirm = (Button) bindings[4];
        btnResend = (Button) bindings[5];
        setRootTag(root);
    }

    public static ChangeEmailTokenFragmentBinding inflate(LayoutInflater inflater) {
        // Without a parent, LayoutInflater does not apply the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static ChangeEmailTokenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_email_token_fragment, parent, attachToParent);
    }
}
