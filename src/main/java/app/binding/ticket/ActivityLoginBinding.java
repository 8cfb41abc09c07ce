/*
 * Binds the login layout to a LoginActivity. The five named views come from one mapBindings pass
 * into a six-slot array whose slot 0 is the root. setActivity records the screen, flags it and
 * requests a rebind. executeBindings then wires the login button, the register text and the
 * recovery text to the screen's methods.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.user.login.LoginActivity;

/** Binding of layout/activity_login: its buttons call the login screen's actions. */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edt_email, 1);
        sViewsWithIds.put(R.id.edt_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.txt_register, 4);
        sViewsWithIds.put(R.id.txt_password_recovery, 5);
    }

    public final EditText edtEmail;
    public final EditText edtPassword;
    public final Button btnLogin;
    public final TextView txtRegister;
    public final TextView txtPasswordRecovery;
    private LoginActivity activity;
    private boolean activityChanged;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes, so null replaces the included-layout table. Slots 1 to 5 follow
        // the order of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        edtEmail = (EditText) bindings[1];
        edtPassword = (EditText) bindings[2];
        btnLogin = (Button) bindings[3];
        txtRegister = (TextView) bindings[4];
        txtPasswordRecovery = (TextView) bindings[5];
        setRootTag(root);
    }

    /**
     * The listeners change only when the pending bind runs, not inside this call.
     */
    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            activityChanged = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return activityChanged;
        }
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before wiring, so a setActivity call arriving mid-bind leaves the
        // binding pending again.
        synchronized (this) {
            activityChanged = false;
        }
        final LoginActivity screen = activity;
        // Each listener captures the screen read at bind time. With no activity set, all three
        // listeners are cleared and taps do nothing.
        btnLogin.setOnClickListener(screen == null ? null : v -> screen.performLogin());
        txtRegister.setOnClickListener(screen == null ? null : v -> screen.openRegister());
        txtPasswordRecovery.setOnClickListener(screen == null ? null : v -> screen.openPasswordRecovery());
    }
}
