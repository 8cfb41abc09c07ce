/*
 * Binds the change email activity layout and exposes only its included toolbar_default as a nested
 * binding. A two-slot array holds the root and that include.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/change_email_activity. */
public class ChangeEmailActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * This table is empty because no plain views are named.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root that holds the include, and index 1 is where the include's binding
        // lands.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
    }

    public final ToolbarDefaultBinding toolbarBinding;

    public ChangeEmailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChangeEmailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbarBinding = (ToolbarDefaultBinding) bindings[1];
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
    }
}
