/*
 * Maps the player view and close button of the activity_youtube layout. A static inflate builds
 * the binding through DataBindingUtil. The class wires no listeners, so callers work with the two
 * fields.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.youtube.VelreRixPlayerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/activity_youtube: the player and its close button. */
public class ActivityYoutubeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.velre_rix_player_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    public final VelreRixPlayerView velreRixPlayerView;
    public final ImageButton closeButton;

    public ActivityYoutubeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 and 2 take the player and the close button in
        // sViewsWithIds order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityYoutubeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        velreRixPlayerView = (VelreRixPlayerView) bindings[1];
        closeButton = (ImageButton) bindings[2];
        setRootTag(root);
    }

    public static ActivityYoutubeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class for the layout and returns it typed as this
        // class. With attachToParent false, the root takes its layout params from the parent but
        // is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_youtube, parent, attachToParent);
    }
}
