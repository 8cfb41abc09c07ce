/*
 * Gives the accept-Jesus page typed access to its confirm button and message text. One mapBindings
 * pass fills a three-slot array from the id table, and the private constructor casts slots 1 and 2
 * into final fields. inflate builds the page from layout/live_detail_accept_jesus_fragment.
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

/** Binding of layout/live_detail_accept_jesus_fragment: the member confirms having accepted Jesus. */
public class LiveDetailAcceptJesusFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_accept_jesus_confirm, 1);
        sViewsWithIds.put(R.id.live_accept_jesus_message, 2);
    }

    public final Button liveAcceptJesusConfirm;
    public final TextView liveAcceptJesusMessage;

    public LiveDetailAcceptJesusFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the two views are at 1 and 2, and slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LiveDetailAcceptJesusFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view missing from the layout leaves its slot null, so the field is null rather than
        // the cast failing.
        liveAcceptJesusConfirm = (Button) bindings[1];
        liveAcceptJesusMessage = (TextView) bindings[2];
        setRootTag(root);
    }

    public static LiveDetailAcceptJesusFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.live_detail_accept_jesus_fragment, parent, attachToParent);
    }
}
