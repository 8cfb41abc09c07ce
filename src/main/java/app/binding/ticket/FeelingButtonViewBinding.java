/*
 * Holds typed references to the four child views of a feeling button. The public constructor
 * passes the static id map to mapBindings, which walks the view tree under root into an array of
 * numbered slots. The private constructor then casts those slots into final fields and tags the
 * root. inflate obtains a binding by inflating the layout through DataBindingUtil.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/feeling_button_view. */
public class FeelingButtonViewBinding extends ViewDataBinding {
    /**
     * Built once when the class loads and shared by every instance; the slot numbers here must
     * match the indexes read in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feeling_button, 1);
        sViewsWithIds.put(R.id.feeling_icon, 2);
        sViewsWithIds.put(R.id.feeling_text, 3);
        sViewsWithIds.put(R.id.feeling_hint, 4);
    }

    public final View feelingButton;
    public final ImageView feelingIcon;
    public final TextView feelingText;
    public final ContentLoadingProgressBar feelingHint;

    public FeelingButtonViewBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 5 leaves slot 0 unread and gives slots 1 to 4 to the mapped ids; a view
        // missing from the layout leaves its slot null, so its field ends up null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeelingButtonViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        feelingButton = (View) bindings[1];
        feelingIcon = (ImageView) bindings[2];
        feelingText = (TextView) bindings[3];
        feelingHint = (ContentLoadingProgressBar) bindings[4];
        setRootTag(root);
    }

    public static FeelingButtonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.feeling_button_view, parent, attachToParent);
    }
}
