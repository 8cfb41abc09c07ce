/*
 * Holds the two text views of one past transmission row, its title and its date. The public
 * constructor maps them by id in one tree walk, and the private one casts slots 1 and 2 into the
 * fields. No values are observed or bound here, so the list adapter fills both texts itself.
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

/** Binding of layout/live_home_transmission_item: a past transmission. */
public class LiveHomeTransmissionItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_home_transmission_title, 1);
        sViewsWithIds.put(R.id.live_home_transmission_date, 2);
    }

    public final TextView liveHomeTransmissionTitle;
    public final TextView liveHomeTransmissionDate;

    public LiveHomeTransmissionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus ids 1 and 2. A missing id leaves the matching field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LiveHomeTransmissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        liveHomeTransmissionTitle = (TextView) bindings[1];
        liveHomeTransmissionDate = (TextView) bindings[2];
        setRootTag(root);
    }

    public static LiveHomeTransmissionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates live_home_transmission_item and returns the binding data binding maps to it,
        // cast to this class through the generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.live_home_transmission_item, parent, attachToParent);
    }
}
