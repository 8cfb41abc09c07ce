/*
 * Gives one channel row typed access to its name text and its status text. The public constructor
 * maps both views in a single tree walk through sViewsWithIds. The private constructor casts slots
 * 1 and 2 into the fields. Nothing is observed here, so the adapter holding the binding sets both
 * texts.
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

/** Binding of layout/live_home_channel_item: a channel and whether it is on now. */
public class LiveHomeChannelItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_home_channel_name, 1);
        sViewsWithIds.put(R.id.live_home_channel_status, 2);
    }

    public final TextView liveHomeChannelName;
    public final TextView liveHomeChannelStatus;

    public LiveHomeChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus ids 1 and 2. An id missing from the layout leaves its field
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LiveHomeChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        liveHomeChannelName = (TextView) bindings[1];
        liveHomeChannelStatus = (TextView) bindings[2];
        setRootTag(root);
    }

    public static LiveHomeChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding that data binding maps to live_home_channel_item. The cast happens
        // through the generic return type, so a different mapping would throw at the call site.
        return DataBindingUtil.inflate(inflater, R.layout.live_home_channel_item, parent, attachToParent);
    }
}
