/*
 * A binding with no variables or observed fields: the constructor hands zero to ViewDataBinding
 * and tags the root view so the binding can be recovered from it.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/report_cell_meeting_register_participants_visitors_accept_jesus_item. */
public class ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding extends ViewDataBinding {
    public ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
