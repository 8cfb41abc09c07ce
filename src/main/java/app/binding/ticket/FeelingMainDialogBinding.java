/*
 * Exposes the title and the list container of the main feeling dialog. The static map sends the
 * title id to slot 1 and the list id to slot 2, and mapBindings collects both from the view tree
 * under root. The private constructor casts them into final fields before tagging the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/feeling_main_dialog. */
public class FeelingMainDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeling_dialog_title, 1);
        sViewsWithIds.put(R.id.feeling_dialog_list, 2);
    }

    public final TextView feelingDialogTitle;
    public final LinearLayout feelingDialogList;

    public FeelingMainDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FeelingMainDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        feelingDialogTitle = (TextView) bindings[1];
        // The list is taken as a LinearLayout; a layout that puts another view type under this id
        // makes this cast throw.
        feelingDialogList = (LinearLayout) bindings[2];
        setRootTag(root);
    }

    public static FeelingMainDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feeling_main_dialog, parent, attachToParent);
    }
}
