/*
 * Gives one material row typed access to its title text and its week text. The public constructor
 * maps both by id in one tree walk, and the private constructor casts slots 1 and 2. Nothing is
 * observed, so the adapter sets both texts.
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

/** Binding of layout/material_cell_item. */
public class MaterialCellItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.material_cell_item_title, 1);
        sViewsWithIds.put(R.id.material_cell_item_week, 2);
    }

    public final TextView materialCellItemTitle;
    public final TextView materialCellItemWeek;

    public MaterialCellItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus ids 1 and 2. A missing id leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MaterialCellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        materialCellItemTitle = (TextView) bindings[1];
        materialCellItemWeek = (TextView) bindings[2];
        setRootTag(root);
    }

    public static MaterialCellItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding data binding maps to material_cell_item, cast through
        // DataBindingUtil.inflate's generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.material_cell_item, parent, attachToParent);
    }
}
