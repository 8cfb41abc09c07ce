/*
 * Binds the settings list layout and exposes its single RecyclerView. The id map is empty, the
 * one-slot array is read only at slot 0, and two inflate overloads build the binding from the
 * layout resource.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/settings_fragment. */
public class SettingsFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView recyclerView;

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the only slot. The cast throws ClassCastException if mapBindings put anything
        // but a RecyclerView there, and leaves the field null if the slot is empty.
        recyclerView = (RecyclerView) bindings[0];
        setRootTag(root);
    }

    /**
     * Shortcut with no parent and no attaching, so the root gets no layout parameters from a
     * parent.
     */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.settings_fragment, parent, attachToParent);
    }
}
