/*
 * Holds typed references to the five views of the meeting register screen: a participants list,
 * two text inputs and two buttons. The public constructor has mapBindings walk the view tree once
 * and place each view whose id is in sViewsWithIds at its mapped slot of a six-slot array. The
 * private constructor then casts slots 1 to 5 into the final fields and tags the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/report_cell_meeting_register_activity. */
public class ReportCellMeetingRegisterActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 has no entry here
     * and is never read below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_cell_meeting_register_participants, 1);
        sViewsWithIds.put(R.id.report_cell_meeting_register_visitors, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation, 3);
        sViewsWithIds.put(R.id.report_cell_meeting_register_save, 4);
        sViewsWithIds.put(R.id.report_cell_meeting_register_add_member, 5);
    }

    public final RecyclerView reportCellMeetingRegisterParticipants;
    public final EditText reportCellMeetingRegisterVisitors;
    public final EditText reportCellMeetingRegisterObservation;
    public final Button reportCellMeetingRegisterSave;
    public final Button reportCellMeetingRegisterAddMember;

    public ReportCellMeetingRegisterActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReportCellMeetingRegisterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast expects the view type declared in the layout, and a mismatch throws
        // ClassCastException while the binding is built. A view missing from the layout leaves its
        // slot, and so its field, null.
        reportCellMeetingRegisterParticipants = (RecyclerView) bindings[1];
        reportCellMeetingRegisterVisitors = (EditText) bindings[2];
        reportCellMeetingRegisterObservation = (EditText) bindings[3];
        reportCellMeetingRegisterSave = (Button) bindings[4];
        reportCellMeetingRegisterAddMember = (Button) bindings[5];
        setRootTag(root);
    }
}
