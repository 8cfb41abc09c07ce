package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/report_cell_meeting_detail_activity. */
public class ReportCellMeetingDetailActivityBinding extends ViewDataBinding {
    public ReportCellMeetingDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
