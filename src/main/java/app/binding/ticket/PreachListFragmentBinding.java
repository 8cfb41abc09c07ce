/*
 * Binds the preach list layout's title and message text views and its RecyclerView to final
 * fields. One mapBindings walk fills a four-slot array, the private constructor casts slots 1 to
 * 3, and the root is tagged last.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_list_fragment. */
public class PreachListFragmentBinding extends ViewDataBinding {
    /**
     * Maps three IDs to slots 1, 2 and 3, which match the indexes read by the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_list_title, 1);
        sViewsWithIds.put(R.id.preach_list_message, 2);
        sViewsWithIds.put(R.id.preach_list_recycler, 3);
    }

    public final TextView preachListTitle;
    public final TextView preachListMessage;
    public final RecyclerView preachListRecycler;

    public PreachListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one more than the highest slot, 3, and no includes are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PreachListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachListTitle = (TextView) bindings[1];
        preachListMessage = (TextView) bindings[2];
        // If the tree lacks this ID, the slot stays null and so does this field.
        preachListRecycler = (RecyclerView) bindings[3];
        setRootTag(root);
    }

    public static PreachListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preach_list_fragment, parent, attachToParent);
    }
}
