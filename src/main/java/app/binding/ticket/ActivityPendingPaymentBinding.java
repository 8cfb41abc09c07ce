/*
 * Maps the pending payment layout's message text and button into fields in one mapBindings pass
 * over a three-slot array. It sets no text or listeners itself.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/activity_pending_payment. */
public class ActivityPendingPaymentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pending_payment_message, 1);
        sViewsWithIds.put(R.id.pending_payment_button, 2);
    }

    public final TextView pendingPaymentMessage;
    public final Button pendingPaymentButton;

    public ActivityPendingPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 for the root, 1 for the message and 2 for the button, matching
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityPendingPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts fail at construction if the layout's views are not of these types.
        pendingPaymentMessage = (TextView) bindings[1];
        pendingPaymentButton = (Button) bindings[2];
        setRootTag(root);
    }
}
