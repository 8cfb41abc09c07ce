/*
 * Gives the add-member screen typed access to its name text and its confirm button. mapBindings
 * fills a three-slot array from the id map, and the private constructor casts slots 1 and 2. The
 * static inflate builds the binding straight from the layout resource.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/report_cell_meeting_register_add_member_activity. */
public class ReportCellMeetingRegisterAddMemberActivityBinding extends ViewDataBinding {
    /**
     * Lists ids only for the two views that get fields. If a listed view is absent from the
     * inflated layout, its slot and its field stay null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_member_name, 1);
        sViewsWithIds.put(R.id.add_member_confirm, 2);
    }

    public final TextView addMemberName;
    public final Button addMemberConfirm;

    public ReportCellMeetingRegisterAddMemberActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReportCellMeetingRegisterAddMemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        addMemberName = (TextView) bindings[1];
        addMemberConfirm = (Button) bindings[2];
        setRootTag(root);
    }

    /**
     * With attachToParent false, the new root is not added to parent, and parent only supplies
     * layout parameters. Parent may be null.
     */
    public static ReportCellMeetingRegisterAddMemberActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_register_add_member_activity, parent, attachToParent);
    }
}
