/*
 * Gives the donation page typed access to a list of donation types, a loading spinner and a
 * message text. One mapBindings pass over the tree fills a four-slot array, and the private
 * constructor casts slots 1 to 3 into final fields. inflate builds the page from
 * layout/live_detail_donation_fragment.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/live_detail_donation_fragment. */
public class LiveDetailDonationFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_donation_types, 1);
        sViewsWithIds.put(R.id.live_donation_loading, 2);
        sViewsWithIds.put(R.id.live_donation_message, 3);
    }

    public final RecyclerView liveDonationTypes;
    public final ProgressBar liveDonationLoading;
    public final TextView liveDonationMessage;

    public LiveDetailDonationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the highest index, 3, plus one. Slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiveDetailDonationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Nothing here sets the RecyclerView's adapter or layout manager, so the list shows
        // nothing until a caller does.
        liveDonationTypes = (RecyclerView) bindings[1];
        liveDonationLoading = (ProgressBar) bindings[2];
        liveDonationMessage = (TextView) bindings[3];
        setRootTag(root);
    }

    public static LiveDetailDonationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.live_detail_donation_fragment, parent, attachToParent);
    }
}
