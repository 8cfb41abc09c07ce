/*
 * Exposes the icon, title, text input and button of the feeling testimony dialog. mapBindings uses
 * the static id map to place each view under root in its slot. The private constructor casts the
 * slots into final fields and then tags the root, so the view can lead back to this binding.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/feeling_testimony_dialog. */
public class FeelingTestimonyDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeling_dialog_icon, 1);
        sViewsWithIds.put(R.id.feeling_dialog_title, 2);
        sViewsWithIds.put(R.id.feeling_dialog_input, 3);
        sViewsWithIds.put(R.id.feeling_dialog_button, 4);
    }

    public final ImageView feelingDialogIcon;
    public final TextView feelingDialogTitle;
    public final EditText feelingDialogInput;
    public final Button feelingDialogButton;

    public FeelingTestimonyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is unread and slots 1 to 4 hold the mapped views, matching the
        // indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeelingTestimonyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        feelingDialogIcon = (ImageView) bindings[1];
        feelingDialogTitle = (TextView) bindings[2];
        feelingDialogInput = (EditText) bindings[3];
        feelingDialogButton = (Button) bindings[4];
        setRootTag(root);
    }

    public static FeelingTestimonyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true adds the root to parent during inflation; false with a
        // non-null parent only uses parent for the root's layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.feeling_testimony_dialog, parent, attachToParent);
    }
}
