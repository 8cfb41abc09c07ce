/*
 * Binds one plain settings menu row and exposes its title text. The id map is empty, so the
 * one-slot array is read only at slot 0, and two inflate overloads create the binding from the
 * layout resource.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/settings_menu_simple_item. */
public class SettingsMenuSimpleItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView title;

    public SettingsMenuSimpleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SettingsMenuSimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws ClassCastException if slot 0 holds anything but a TextView, and leaves
        // the title null if the slot is empty.
        title = (TextView) bindings[0];
        setRootTag(root);
    }

    /**
     * Inflates with no parent and no attaching, so no parent supplies layout parameters to the
     * row's root.
     */
    public static SettingsMenuSimpleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsMenuSimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.settings_menu_simple_item, parent, attachToParent);
    }
}
