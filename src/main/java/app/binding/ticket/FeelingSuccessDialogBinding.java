/*
 * Holds the title, description and button of the feeling success dialog, which, unlike the other
 * feeling dialog bindings, has no icon slot. The static map numbers the three ids 1 to 3, and
 * mapBindings fills those slots from the view tree under root. The private constructor casts them
 * into final fields and tags the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/feeling_success_dialog. */
public class FeelingSuccessDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeling_dialog_title, 1);
        sViewsWithIds.put(R.id.feeling_dialog_description, 2);
        sViewsWithIds.put(R.id.feeling_dialog_button, 3);
    }

    public final TextView feelingDialogTitle;
    public final TextView feelingDialogDescription;
    public final Button feelingDialogButton;

    public FeelingSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one more than the highest slot; slot 0 is never read, and a missing id leaves
        // a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FeelingSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        feelingDialogTitle = (TextView) bindings[1];
        feelingDialogDescription = (TextView) bindings[2];
        feelingDialogButton = (Button) bindings[3];
        setRootTag(root);
    }

    public static FeelingSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feeling_success_dialog, parent, attachToParent);
    }
}
