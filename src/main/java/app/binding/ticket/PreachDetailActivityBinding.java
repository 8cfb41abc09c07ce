/*
 * Gives the preach detail screen typed references to its toolbar, preacher text, tabs, a
 * VelreRixPlayerView and a share button. A single mapBindings walk fills six slots, and the
 * private constructor casts slots 1 to 5. Nothing is observed, so the screen sets the texts, the
 * tab content, the player and the share action itself.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import br.com.velrerix.presentation.youtube.VelreRixPlayerView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_detail_activity. */
public class PreachDetailActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_detail_toolbar, 1);
        sViewsWithIds.put(R.id.preach_detail_preacher, 2);
        sViewsWithIds.put(R.id.preach_detail_tabs, 3);
        sViewsWithIds.put(R.id.preach_detail_player, 4);
        // Slot numbers must match the indexes read in the private constructor, and each slot is
        // cast to that field's class.
        sViewsWithIds.put(R.id.preach_detail_share, 5);
    }

    public final Toolbar preachDetailToolbar;
    public final TextView preachDetailPreacher;
    public final TabLayout preachDetailTabs;
    /**
     * Cast like the platform widgets, so the layout must hold a VelreRixPlayerView under
     * preach_detail_player or construction throws ClassCastException.
     */
    public final VelreRixPlayerView preachDetailPlayer;
    public final Button preachDetailShare;

    public PreachDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 plus ids 1 to 5. An id absent from the layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PreachDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachDetailToolbar = (Toolbar) bindings[1];
        preachDetailPreacher = (TextView) bindings[2];
        preachDetailTabs = (TabLayout) bindings[3];
        preachDetailPlayer = (VelreRixPlayerView) bindings[4];
        preachDetailShare = (Button) bindings[5];
        setRootTag(root);
    }

    public static PreachDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding data binding maps to preach_detail_activity, cast through
        // DataBindingUtil.inflate's generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.preach_detail_activity, parent, attachToParent);
    }
}
