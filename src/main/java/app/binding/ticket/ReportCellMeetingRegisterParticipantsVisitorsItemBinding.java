/*
 * Binds one row of the participants and visitors list and keeps a member model in step with the
 * row's check box. Construction maps the check box, the name and the accept button into slots 1 to
 * 3 of a four-slot array, and the row itself is the root view. setMember runs each time the row
 * shows a member, and afterwards only that member's present flag changes.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

/** Binding of layout/report_cell_meeting_register_participants_visitors_item: the box ticks the member present. */
public class ReportCellMeetingRegisterParticipantsVisitorsItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.member_name, 2);
        sViewsWithIds.put(R.id.accept_button, 3);
    }

    public final View memberRow;
    public final CheckBox checkBox;
    public final TextView memberName;
    public final ImageButton acceptButton;

    public ReportCellMeetingRegisterParticipantsVisitorsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReportCellMeetingRegisterParticipantsVisitorsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        memberRow = root;
        checkBox = (CheckBox) bindings[1];
        memberName = (TextView) bindings[2];
        acceptButton = (ImageButton) bindings[3];
        setRootTag(root);
    }

    public void setMember(ReportCellMeetingRegisterCellMemberUI member) {
        // Clears the old listener first. On a recycled row, the setChecked below would otherwise
        // fire the listener of the member shown before. For example, binding absent member B onto
        // a row that showed present member A would mark A absent.
        checkBox.setOnCheckedChangeListener(null);
        memberName.setText(member.getName());
        checkBox.setChecked(member.getPresent());
        // From here on, toggling the box writes straight into this member. A null member fails
        // earlier, at getName, with a NullPointerException.
        checkBox.setOnCheckedChangeListener((box, checked) -> member.setPresent(checked));
    }

    public static ReportCellMeetingRegisterParticipantsVisitorsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_register_participants_visitors_item, parent, attachToParent);
    }
}
