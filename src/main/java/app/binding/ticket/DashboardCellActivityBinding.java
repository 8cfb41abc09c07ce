/*
 * Gives typed references to the dashboard cell activity layout's message text, progress bar and
 * list. The public constructor walks the inflated tree once through the id table into an array.
 * The private constructor casts each slot to its view type and tags the root so the binding can be
 * found from it.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/dashboard_cell_activity. */
public class DashboardCellActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dashboard_cell_message, 1);
        sViewsWithIds.put(R.id.dashboard_cell_progress, 2);
        sViewsWithIds.put(R.id.dashboard_cell_list, 3);
    }

    public final TextView dashboardCellMessage;
    public final ProgressBar dashboardCellProgress;
    public final RecyclerView dashboardCellList;

    public DashboardCellActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers slot 0, which belongs to the root, plus the three ids above; a missing id
        // leaves its slot null, and the cast then stores null in the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DashboardCellActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dashboardCellMessage = (TextView) bindings[1];
        dashboardCellProgress = (ProgressBar) bindings[2];
        dashboardCellList = (RecyclerView) bindings[3];
        setRootTag(root);
    }
}
