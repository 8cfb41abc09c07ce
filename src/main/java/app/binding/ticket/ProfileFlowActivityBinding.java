/*
 * Looks up the profile flow screen's toolbar, step container, loading view, error text and back
 * and next buttons once, when the binding is built, and exposes them as final fields. Nothing is
 * data-bound or observed, so callers make every update directly on these views.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/profile_flow_activity: the step on screen, the save's progress and error, back and next. */
public class ProfileFlowActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is never read
     * here, which is why the array is sized 7 for six views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.profile_flow_step, 2);
        sViewsWithIds.put(R.id.profile_flow_loading, 3);
        sViewsWithIds.put(R.id.profile_flow_error, 4);
        sViewsWithIds.put(R.id.profile_flow_back, 5);
        sViewsWithIds.put(R.id.profile_flow_next, 6);
    }

    public final Toolbar toolbar;
    public final FrameLayout profileFlowStep;
    public final View profileFlowLoading;
    public final TextView profileFlowError;
    public final Button profileFlowBack;
    public final Button profileFlowNext;

    public ProfileFlowActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProfileFlowActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        profileFlowStep = (FrameLayout) bindings[2];
        profileFlowLoading = (View) bindings[3];
        profileFlowError = (TextView) bindings[4];
        profileFlowBack = (Button) bindings[5];
        profileFlowNext = (Button) bindings[6];
        setRootTag(root);
    }
}
