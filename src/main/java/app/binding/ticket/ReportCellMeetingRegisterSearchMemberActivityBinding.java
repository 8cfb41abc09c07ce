/*
 * Gives the member search screen typed access to its search input, a message text and the result
 * list. The public constructor lets mapBindings walk the views once into a four-slot array, and
 * the private one casts slots 1 to 3. The static inflate creates the whole binding from the layout
 * resource.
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

/** Binding of layout/report_cell_meeting_register_search_member_activity. */
public class ReportCellMeetingRegisterSearchMemberActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_member_input, 1);
        sViewsWithIds.put(R.id.search_member_message, 2);
        sViewsWithIds.put(R.id.search_member_list, 3);
    }

    public final EditText searchMemberInput;
    public final TextView searchMemberMessage;
    public final RecyclerView searchMemberList;

    public ReportCellMeetingRegisterSearchMemberActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers slots 0 to 3; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReportCellMeetingRegisterSearchMemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        searchMemberInput = (EditText) bindings[1];
        searchMemberMessage = (TextView) bindings[2];
        searchMemberList = (RecyclerView) bindings[3];
        setRootTag(root);
    }

    /**
     * Returns the binding for the layout; attachToParent decides whether the inflated root is
     * added to parent.
     */
    public static ReportCellMeetingRegisterSearchMemberActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_register_search_member_activity, parent, attachToParent);
    }
}
