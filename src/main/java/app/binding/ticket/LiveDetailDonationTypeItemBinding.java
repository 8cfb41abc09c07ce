/*
 * Gives one donation type row typed access to its name and minimum texts. mapBindings finds both
 * views in a single walk into a three-slot array, and the private constructor casts them into
 * final fields. inflate builds the row from layout/live_detail_donation_type_item with the
 * caller's parent.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/live_detail_donation_type_item. */
public class LiveDetailDonationTypeItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_donation_type_name, 1);
        sViewsWithIds.put(R.id.live_donation_type_minimum, 2);
    }

    public final TextView liveDonationTypeName;
    public final TextView liveDonationTypeMinimum;

    public LiveDetailDonationTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the two texts are at 1 and 2, and slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LiveDetailDonationTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        liveDonationTypeName = (TextView) bindings[1];
        liveDonationTypeMinimum = (TextView) bindings[2];
        setRootTag(root);
    }

    public static LiveDetailDonationTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row layout parameters from that
        // parent without adding it, leaving insertion to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.live_detail_donation_type_item, parent, attachToParent);
    }
}
