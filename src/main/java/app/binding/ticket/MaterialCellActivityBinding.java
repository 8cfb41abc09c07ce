/*
 * Exposes the material list screen's tabs, message text, progress bar and list as typed fields,
 * filled by one walk of the view tree with mapBindings. There is no inflate helper and nothing is
 * observed. The caller supplies an inflated root and drives what each view shows.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/material_cell_activity. */
public class MaterialCellActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.material_cell_tabs, 1);
        sViewsWithIds.put(R.id.material_cell_message, 2);
        sViewsWithIds.put(R.id.material_cell_progress, 3);
        // These numbers are the slots read in the private constructor: tabs 1, message 2, progress
        // 3, list 4. Changing one means changing both places.
        sViewsWithIds.put(R.id.material_cell_list, 4);
    }

    public final TabLayout materialCellTabs;
    public final TextView materialCellMessage;
    public final ProgressBar materialCellProgress;
    public final RecyclerView materialCellList;

    public MaterialCellActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus ids 1 to 4. An id absent from the layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MaterialCellActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        materialCellTabs = (TabLayout) bindings[1];
        materialCellMessage = (TextView) bindings[2];
        materialCellProgress = (ProgressBar) bindings[3];
        materialCellList = (RecyclerView) bindings[4];
        setRootTag(root);
    }
}
