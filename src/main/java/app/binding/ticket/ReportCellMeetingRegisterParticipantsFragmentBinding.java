/*
 * Binds the participants fragment layout without fields or variables; the super call tracks zero
 * observable fields and setRootTag ties the root here.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/report_cell_meeting_register_participants_fragment. */
public class ReportCellMeetingRegisterParticipantsFragmentBinding extends ViewDataBinding {
    public ReportCellMeetingRegisterParticipantsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
