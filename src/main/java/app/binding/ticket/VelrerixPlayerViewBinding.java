/*
 * Gives the player layout typed access to a YouTubePlayerView, a ProgressBar and a FrameLayout.
 * mapBindings walks the inflated views once and stores each id-mapped view at its slot of a
 * four-slot array. The private constructor casts slots 1 to 3 into final fields and tags the root,
 * and inflate builds the whole binding from the layout resource.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/velrerix_player_view: the YouTube player, its loading and its full screen container. */
public class VelrerixPlayerViewBinding extends ViewDataBinding {
    /**
     * Slot 0 is not mapped here and is never read; slots 1 to 3 follow the order of the fields
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.you_tube_player_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.full_screen_view_container, 3);
    }

    public final YouTubePlayerView youTubePlayerView;
    public final ProgressBar loadingView;
    public final FrameLayout fullScreenViewContainer;

    public VelrerixPlayerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VelrerixPlayerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast expects the view type declared in the layout, and a mismatch throws
        // ClassCastException during construction.
        youTubePlayerView = (YouTubePlayerView) bindings[1];
        loadingView = (ProgressBar) bindings[2];
        fullScreenViewContainer = (FrameLayout) bindings[3];
        setRootTag(root);
    }

    public static VelrerixPlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.velrerix_player_view, parent, attachToParent);
    }
}
