/*
 * Holds one flow step's title, content frame and error text, all found by id once when the binding
 * is built. The static inflate helper lets a step create its own view, attached to the given
 * parent or not, and get these three views back, with no data binding or observation involved.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/profile_flow_step_elements: a step's title, its fields and why what was entered is not kept. */
public class ProfileFlowStepElementsBinding extends ViewDataBinding {
    /**
     * Ids of the three views, each keyed to its slot in the array mapBindings returns; the array
     * has four slots because slot 0 is not read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_flow_step_title, 1);
        sViewsWithIds.put(R.id.profile_flow_step_content, 2);
        sViewsWithIds.put(R.id.profile_flow_step_error, 3);
    }

    public final TextView profileFlowStepTitle;
    public final FrameLayout profileFlowStepContent;
    public final TextView profileFlowStepError;

    public ProfileFlowStepElementsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileFlowStepElementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        profileFlowStepTitle = (TextView) bindings[1];
        profileFlowStepContent = (FrameLayout) bindings[2];
        profileFlowStepError = (TextView) bindings[3];
        setRootTag(root);
    }

    /**
     * When attachToParent is false, the parent only supplies layout parameters and the caller must
     * add the returned root itself.
     */
    public static ProfileFlowStepElementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_flow_step_elements, parent, attachToParent);
    }
}
