/*
 * Holds one row of the tertiary group list, with name and description texts found by id. A static
 * inflate creates the row from choose_tertiary_group_item. Filling the texts is left to the
 * caller, such as a list adapter's bind step.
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

/** Binding of layout/choose_tertiary_group_item: a group's name and its description. */
public class ChooseTertiaryGroupItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_name, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
    }

    public final TextView txtName;
    public final TextView txtDescription;

    public ChooseTertiaryGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the row root at 0, then name and description at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChooseTertiaryGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        txtName = (TextView) bindings[1];
        txtDescription = (TextView) bindings[2];
        setRootTag(root);
    }

    public static ChooseTertiaryGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Pass the list as parent with attachToParent false. The row then gets the list's layout
        // params, and the list adds the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.choose_tertiary_group_item, parent, attachToParent);
    }
}
