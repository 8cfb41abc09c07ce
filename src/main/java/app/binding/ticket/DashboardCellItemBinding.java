/*
 * Gives typed references to the three text views of a dashboard cell item, such as its name,
 * members and material. The public constructor maps the inflated tree through the id table, and
 * the private one casts slots 1 to 3 and tags the root. The static inflate builds the layout and
 * returns this binding in one call.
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

/** Binding of layout/dashboard_cell_item. */
public class DashboardCellItemBinding extends ViewDataBinding {
    /**
     * Slot numbers start at 1 because mapBindings keeps slot 0 for the root; they must match the
     * indexes read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dashboard_cell_item_name, 1);
        sViewsWithIds.put(R.id.dashboard_cell_item_members, 2);
        sViewsWithIds.put(R.id.dashboard_cell_item_material, 3);
    }

    public final TextView dashboardCellItemName;
    public final TextView dashboardCellItemMembers;
    public final TextView dashboardCellItemMaterial;

    public DashboardCellItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DashboardCellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dashboardCellItemName = (TextView) bindings[1];
        dashboardCellItemMembers = (TextView) bindings[2];
        dashboardCellItemMaterial = (TextView) bindings[3];
        setRootTag(root);
    }

    public static DashboardCellItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the returned root
        // stays detached, leaving the caller to add it.
        return DataBindingUtil.inflate(inflater, R.layout.dashboard_cell_item, parent, attachToParent);
    }
}
