/*
 * Exposes the preach search screen's toolbar, query EditText, search and filter buttons, and two
 * ChipGroups named history and filters. The public constructor resolves all six views in one pass
 * with mapBindings. The private constructor assigns them to final fields by slot, and the root is
 * tagged with the binding last.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.chip.ChipGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_search_activity. */
public class PreachSearchActivityBinding extends ViewDataBinding {
    /**
     * Each slot value here is the index the private constructor reads for that view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_search_toolbar, 1);
        sViewsWithIds.put(R.id.preach_search_query, 2);
        sViewsWithIds.put(R.id.preach_search_button, 3);
        sViewsWithIds.put(R.id.preach_search_filter, 4);
        sViewsWithIds.put(R.id.preach_search_history, 5);
        sViewsWithIds.put(R.id.preach_search_filters, 6);
    }

    public final Toolbar preachSearchToolbar;
    public final EditText preachSearchQuery;
    public final Button preachSearchButton;
    public final Button preachSearchFilter;
    public final ChipGroup preachSearchHistory;
    public final ChipGroup preachSearchFilters;

    public PreachSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the seven-element array is never read, and null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PreachSearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachSearchToolbar = (Toolbar) bindings[1];
        preachSearchQuery = (EditText) bindings[2];
        preachSearchButton = (Button) bindings[3];
        preachSearchFilter = (Button) bindings[4];
        // Both ChipGroup casts rely on the layout using that type for these IDs. A mismatch throws
        // during construction.
        preachSearchHistory = (ChipGroup) bindings[5];
        preachSearchFilters = (ChipGroup) bindings[6];
        setRootTag(root);
    }

    /**
     * When attachToParent is true, inflation also adds the root to parent.
     */
    public static PreachSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_search_activity, parent, attachToParent);
    }
}
