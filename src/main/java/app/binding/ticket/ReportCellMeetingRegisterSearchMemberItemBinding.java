/*
 * Wraps a search result row whose root view is the name text itself. The id map is empty, and the
 * private constructor never reads the mapped array; it takes its one field from root instead.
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

/** Binding of layout/report_cell_meeting_register_search_member_item. */
public class ReportCellMeetingRegisterSearchMemberItemBinding extends ViewDataBinding {
    /**
     * The static block leaves this map empty, so no child view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final TextView searchMemberItemName;

    public ReportCellMeetingRegisterSearchMemberItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ReportCellMeetingRegisterSearchMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a TextView, or this cast throws ClassCastException while the
        // binding is built.
        searchMemberItemName = (TextView) root;
        setRootTag(root);
    }

    public static ReportCellMeetingRegisterSearchMemberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_register_search_member_item, parent, attachToParent);
    }
}
