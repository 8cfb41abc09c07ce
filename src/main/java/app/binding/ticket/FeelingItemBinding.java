/*
 * Gives typed access to the icon and text of one feeling item. mapBindings gathers the two views
 * under root into slots using the static id map, and the private constructor casts them into final
 * fields and tags the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/feeling_item. */
public class FeelingItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeling_item_icon, 1);
        sViewsWithIds.put(R.id.feeling_item_text, 2);
    }

    public final ImageView feelingItemIcon;
    public final TextView feelingItemText;

    public FeelingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 leaves slot 0 unread and gives slots 1 and 2 to the icon and text; either field
        // is null if its id is not in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FeelingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        feelingItemIcon = (ImageView) bindings[1];
        feelingItemText = (TextView) bindings[2];
        setRootTag(root);
    }

    public static FeelingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feeling_item, parent, attachToParent);
    }
}
