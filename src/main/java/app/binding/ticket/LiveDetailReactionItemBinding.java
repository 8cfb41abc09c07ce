/*
 * Holds direct references to the two text views of one reaction row: the reaction's name and its
 * count. The public constructor walks the inflated view tree once with mapBindings, which puts
 * each view whose id is listed in sViewsWithIds into the slot numbered there. The private
 * constructor then casts slots 1 and 2 into the fields.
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

/** Binding of layout/live_detail_reaction_item: a reaction and its count. */
public class LiveDetailReactionItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_detail_reaction_name, 1);
        sViewsWithIds.put(R.id.live_detail_reaction_count, 2);
    }

    public final TextView liveDetailReactionName;
    public final TextView liveDetailReactionCount;

    public LiveDetailReactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 3 is slot 0 plus the two mapped ids. If the layout lacks one of the ids,
        // its slot stays null and so does the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LiveDetailReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        liveDetailReactionName = (TextView) bindings[1];
        liveDetailReactionCount = (TextView) bindings[2];
        setRootTag(root);
    }

    public static LiveDetailReactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate inflates live_detail_reaction_item and returns the binding that
        // data binding maps to that layout, cast to this class through its generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.live_detail_reaction_item, parent, attachToParent);
    }
}
