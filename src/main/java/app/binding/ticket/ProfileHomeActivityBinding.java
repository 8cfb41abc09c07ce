/*
 * Gathers the profile home screen's views by id when the binding is built: the loading, error and
 * content areas, the name, the pending-alteration box, the administrator note, the messages text
 * and the list of profile flows. None of them is bound to data or observed here; the screen's code
 * sets their text, visibility and list adapter itself through these final fields.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/profile_home_activity: the member's name, the pending alterations and the profile's sections. */
public class ProfileHomeActivityBinding extends ViewDataBinding {
    /**
     * Each id's number is its slot in the array that mapBindings fills. Nine views use slots 1 to
     * 9, so the array is built with 10 and slot 0 goes unread.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.profile_home_loading, 2);
        sViewsWithIds.put(R.id.profile_home_error, 3);
        sViewsWithIds.put(R.id.profile_home_content, 4);
        sViewsWithIds.put(R.id.profile_home_name, 5);
        sViewsWithIds.put(R.id.profile_home_pendency, 6);
        sViewsWithIds.put(R.id.profile_home_admin_observation, 7);
        sViewsWithIds.put(R.id.profile_home_messages, 8);
        sViewsWithIds.put(R.id.profile_home_flows, 9);
    }

    public final Toolbar toolbar;
    public final View profileHomeLoading;
    public final TextView profileHomeError;
    public final View profileHomeContent;
    public final TextView profileHomeName;
    public final View profileHomePendency;
    public final TextView profileHomeAdminObservation;
    public final TextView profileHomeMessages;
    public final RecyclerView profileHomeFlows;

    public ProfileHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProfileHomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing in this layout triggers a rebind by itself.
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        profileHomeLoading = (View) bindings[2];
        profileHomeError = (TextView) bindings[3];
        profileHomeContent = (View) bindings[4];
        profileHomeName = (TextView) bindings[5];
        profileHomePendency = (View) bindings[6];
        profileHomeAdminObservation = (TextView) bindings[7];
        profileHomeMessages = (TextView) bindings[8];
        profileHomeFlows = (RecyclerView) bindings[9];
        setRootTag(root);
    }
}
