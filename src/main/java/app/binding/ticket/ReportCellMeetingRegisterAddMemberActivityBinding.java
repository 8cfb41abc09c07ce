package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/report_cell_meeting_register_add_member_activity. */
public class ReportCellMeetingRegisterAddMemberActivityBinding extends ViewDataBinding {
    public ReportCellMeetingRegisterAddMemberActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
