/*
 * Exposes the preach detail text layout's decrease, increase, copy, save-note and share buttons
 * and its content text view as final fields. The public constructor finds all six views in one
 * pass with mapBindings. The private constructor then casts them into the fields and tags the
 * root.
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

/** Binding of layout/preach_detail_text_fragment. */
public class PreachDetailTextFragmentBinding extends ViewDataBinding {
    /**
     * Holds a slot number for each view ID, and each slot must match the index the private
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_text_decrease, 1);
        sViewsWithIds.put(R.id.preach_text_increase, 2);
        sViewsWithIds.put(R.id.preach_text_copy, 3);
        sViewsWithIds.put(R.id.preach_text_content, 4);
        sViewsWithIds.put(R.id.preach_text_save_note, 5);
        sViewsWithIds.put(R.id.preach_text_share, 6);
    }

    public final Button preachTextDecrease;
    public final Button preachTextIncrease;
    public final Button preachTextCopy;
    public final TextView preachTextContent;
    public final Button preachTextSaveNote;
    public final Button preachTextShare;

    public PreachDetailTextFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 spans slots 0 to 6, and slot 0 is never read. The null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PreachDetailTextFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view absent from the tree leaves its slot, and so this field, null. A view of another
        // type makes the cast throw ClassCastException.
        preachTextDecrease = (Button) bindings[1];
        preachTextIncrease = (Button) bindings[2];
        preachTextCopy = (Button) bindings[3];
        preachTextContent = (TextView) bindings[4];
        preachTextSaveNote = (Button) bindings[5];
        preachTextShare = (Button) bindings[6];
        setRootTag(root);
    }

    /**
     * When attachToParent is true, the inflated root is also added to parent.
     */
    public static PreachDetailTextFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_detail_text_fragment, parent, attachToParent);
    }
}
