/*
 * Finds the cell meeting report screen's tabs, pending text, message text, progress indicator and
 * report list by id when the binding is created, and hands them out as final fields. There are no
 * variables or observables, so the screen's code updates these views itself.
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
import com.google.android.material.tabs.TabLayout;

/** Binding of layout/report_cell_meeting_activity. */
public class ReportCellMeetingActivityBinding extends ViewDataBinding {
    /**
     * Maps the five ids to slots 1 to 5 of the six-slot array that mapBindings builds; slot 0 is
     * not read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_cell_meeting_tabs, 1);
        sViewsWithIds.put(R.id.report_cell_meeting_pending, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_message, 3);
        sViewsWithIds.put(R.id.report_cell_meeting_progress, 4);
        sViewsWithIds.put(R.id.report_cell_meeting_list, 5);
    }

    public final TabLayout reportCellMeetingTabs;
    public final TextView reportCellMeetingPending;
    public final TextView reportCellMeetingMessage;
    public final ProgressBar reportCellMeetingProgress;
    public final RecyclerView reportCellMeetingList;

    public ReportCellMeetingActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReportCellMeetingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tells the base class there are no observed fields to track.
        super(bindingComponent, root, 0);
        reportCellMeetingTabs = (TabLayout) bindings[1];
        reportCellMeetingPending = (TextView) bindings[2];
        reportCellMeetingMessage = (TextView) bindings[3];
        reportCellMeetingProgress = (ProgressBar) bindings[4];
        reportCellMeetingList = (RecyclerView) bindings[5];
        setRootTag(root);
    }
}
