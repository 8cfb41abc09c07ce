/*
 * Exposes the icon, title, description and button of a feeling content dialog as typed fields. The
 * id-to-slot map is built once per class, and mapBindings uses it to collect the views under root
 * into an array. The private constructor casts each slot before tagging the root, so the binding
 * can be found from the view later.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/feeling_content_dialog. */
public class FeelingContentDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeling_dialog_icon, 1);
        sViewsWithIds.put(R.id.feeling_dialog_title, 2);
        sViewsWithIds.put(R.id.feeling_dialog_description, 3);
        sViewsWithIds.put(R.id.feeling_dialog_button, 4);
    }

    public final ImageView feelingDialogIcon;
    public final TextView feelingDialogTitle;
    public final TextView feelingDialogDescription;
    public final Button feelingDialogButton;

    public FeelingContentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, because the highest mapped slot is 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeelingContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view found under that id is of another type,
        // and passes null through when the id is missing.
        feelingDialogIcon = (ImageView) bindings[1];
        feelingDialogTitle = (TextView) bindings[2];
        feelingDialogDescription = (TextView) bindings[3];
        feelingDialogButton = (Button) bindings[4];
        setRootTag(root);
    }

    public static FeelingContentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feeling_content_dialog, parent, attachToParent);
    }
}
