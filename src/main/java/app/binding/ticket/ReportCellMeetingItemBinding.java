/*
 * Fills one row of the cell meeting report list from a ReportCellMeetingUI: the row's date text
 * and a status label with its background. The values are written directly in setMember, so nothing
 * is observed and no rebind is scheduled.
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
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI;

/** Binding of layout/report_cell_meeting_item: the meeting's date and the state of its report. */
public class ReportCellMeetingItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_cell_meeting_item_date, 1);
        sViewsWithIds.put(R.id.report_cell_meeting_item_status, 2);
    }

    public final TextView reportCellMeetingItemDate;
    public final TextView reportCellMeetingItemStatus;
    /**
     * The last UI value given to setMember, returned as is by getMember.
     */
    private ReportCellMeetingUI mMember;

    public ReportCellMeetingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReportCellMeetingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        reportCellMeetingItemDate = (TextView) bindings[1];
        reportCellMeetingItemStatus = (TextView) bindings[2];
        setRootTag(root);
    }

    public ReportCellMeetingUI getMember() {
        return mMember;
    }

    public void setMember(ReportCellMeetingUI member) {
        mMember = member;
        // The date text comes from the UI's name value.
        reportCellMeetingItemDate.setText(member.getName());
        // Canceled wins over filed: a meeting with cancel and reported both true shows the
        // canceled text, and only a meeting with neither shows pending.
        reportCellMeetingItemStatus.setText(member.getCancel() ? R.string.report_cell_meeting_status_canceled
                : member.getReported() ? R.string.report_cell_meeting_status_filled : R.string.report_cell_meeting_status_pending);
        // The status color is used as a resource id for the label's background.
        reportCellMeetingItemStatus.setBackgroundResource(member.getStatusColor());
    }

    public static ReportCellMeetingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_item, parent, attachToParent);
    }
}
