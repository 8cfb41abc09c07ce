package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/report_cell_meeting_cancel_activity. */
public class ReportCellMeetingCancelActivityBinding extends ViewDataBinding {
    public ReportCellMeetingCancelActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
