/*
 * Gives the live home screen typed access to its views: the toolbar, a loading spinner, a message
 * text with a retry button, and two lists, for channels and for past transmissions, each under its
 * own title. The public constructor maps the inflated tree once through sViewsWithIds, and the
 * private one casts each numbered slot into its field. No data is observed, so whoever holds the
 * binding decides when loading, the error or the lists are shown.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/live_home_fragment: the channels and the past transmissions, their loading and error. */
public class LiveHomeFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the slot mapBindings fills, and it must match the index the private
        // constructor reads. Swapping two numbers would, for example, cast the ProgressBar slot to
        // Toolbar and throw ClassCastException.
        sViewsWithIds.put(R.id.live_home_toolbar, 1);
        sViewsWithIds.put(R.id.live_home_loading, 2);
        sViewsWithIds.put(R.id.live_home_message, 3);
        sViewsWithIds.put(R.id.live_home_retry, 4);
        sViewsWithIds.put(R.id.live_home_channels_title, 5);
        sViewsWithIds.put(R.id.live_home_channels, 6);
        sViewsWithIds.put(R.id.live_home_transmissions_title, 7);
        sViewsWithIds.put(R.id.live_home_transmissions, 8);
    }

    public final Toolbar liveHomeToolbar;
    public final ProgressBar liveHomeLoading;
    public final TextView liveHomeMessage;
    public final Button liveHomeRetry;
    public final TextView liveHomeChannelsTitle;
    public final RecyclerView liveHomeChannels;
    public final TextView liveHomeTransmissionsTitle;
    public final RecyclerView liveHomeTransmissions;

    public LiveHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 plus the eight mapped ids, 1 through 8. The size must exceed the
        // highest index, or mapBindings would write past the array end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LiveHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no change notification ever triggers a rebind of this layout.
        super(bindingComponent, root, 0);
        liveHomeToolbar = (Toolbar) bindings[1];
        liveHomeLoading = (ProgressBar) bindings[2];
        liveHomeMessage = (TextView) bindings[3];
        liveHomeRetry = (Button) bindings[4];
        liveHomeChannelsTitle = (TextView) bindings[5];
        liveHomeChannels = (RecyclerView) bindings[6];
        liveHomeTransmissionsTitle = (TextView) bindings[7];
        liveHomeTransmissions = (RecyclerView) bindings[8];
        // Tags the root with this binding, so DataBindingUtil.getBinding on that root returns this
        // object.
        setRootTag(root);
    }

    public static LiveHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.live_home_fragment, parent, attachToParent);
    }
}
