/*
 * Shows a member's name in a list item of a filed report, where the layout's root view is itself
 * the name text. setMember writes the name straight to the view, with no dirty flag or rebind
 * pass.
 */
package app.binding.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;

/** Binding of layout/report_cell_meeting_detail_participants_visitors_item: a member's name in a filed report. */
public class ReportCellMeetingDetailParticipantsVisitorsItemBinding extends ViewDataBinding {
    public final TextView reportCellMeetingMemberName;

    public ReportCellMeetingDetailParticipantsVisitorsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a TextView.
        reportCellMeetingMemberName = (TextView) root;
        setRootTag(root);
    }

    private ReportCellMeetingMemberUI mMember;

    public ReportCellMeetingMemberUI getMember() {
        return mMember;
    }

    public void setMember(ReportCellMeetingMemberUI member) {
        // The member must be non-null because its name is read at once; the text changes
        // immediately rather than in a later binding pass.
        mMember = member;
        reportCellMeetingMemberName.setText(member.getName());
    }

    public static ReportCellMeetingDetailParticipantsVisitorsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_detail_participants_visitors_item, parent, attachToParent);
    }
}
