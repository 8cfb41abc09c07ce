/*
 * Gives the live transmission screen typed access to its toolbar, player, title, loading spinner,
 * message, reactions list, action buttons and a frame container. The public constructor runs
 * mapBindings once over the inflated tree with the ten-entry id table. The private constructor
 * then casts slots 1 to 10 into final fields before tagging the root. inflate builds the whole
 * screen from layout/live_detail_activity.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import br.com.velrerix.presentation.youtube.VelreRixPlayerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/live_detail_activity: the transmission on now, its player and its reactions; accepting Jesus and asking for prayer during it. */
public class LiveDetailActivityBinding extends ViewDataBinding {
    /**
     * Slot numbers follow the table order below. Adding a view needs a new entry here, a larger
     * count in the public constructor, and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_detail_toolbar, 1);
        sViewsWithIds.put(R.id.live_detail_player, 2);
        sViewsWithIds.put(R.id.live_detail_title, 3);
        sViewsWithIds.put(R.id.live_detail_loading, 4);
        sViewsWithIds.put(R.id.live_detail_message, 5);
        sViewsWithIds.put(R.id.live_detail_reactions, 6);
        sViewsWithIds.put(R.id.live_detail_accept_jesus, 7);
        sViewsWithIds.put(R.id.live_detail_ask_prayer, 8);
        sViewsWithIds.put(R.id.live_detail_container, 9);
        sViewsWithIds.put(R.id.live_detail_donate, 10);
    }

    public final Toolbar liveDetailToolbar;
    public final VelreRixPlayerView liveDetailPlayer;
    public final TextView liveDetailTitle;
    public final ProgressBar liveDetailLoading;
    public final TextView liveDetailMessage;
    public final RecyclerView liveDetailReactions;
    public final Button liveDetailAcceptJesus;
    public final Button liveDetailAskPrayer;
    public final FrameLayout liveDetailContainer;
    public final Button liveDetailDonate;

    public LiveDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the highest index is 10, and slot 0 is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LiveDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        liveDetailToolbar = (Toolbar) bindings[1];
        // The player is cast to VelreRixPlayerView, so the view under live_detail_player must be
        // that class or a subclass. Otherwise construction throws ClassCastException.
        liveDetailPlayer = (VelreRixPlayerView) bindings[2];
        liveDetailTitle = (TextView) bindings[3];
        liveDetailLoading = (ProgressBar) bindings[4];
        liveDetailMessage = (TextView) bindings[5];
        liveDetailReactions = (RecyclerView) bindings[6];
        liveDetailAcceptJesus = (Button) bindings[7];
        liveDetailAskPrayer = (Button) bindings[8];
        // The FrameLayout is only held here; nothing in this binding places content inside it.
        liveDetailContainer = (FrameLayout) bindings[9];
        liveDetailDonate = (Button) bindings[10];
        setRootTag(root);
    }

    public static LiveDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.live_detail_activity, parent, attachToParent);
    }
}
