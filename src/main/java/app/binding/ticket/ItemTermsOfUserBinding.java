/*
 * Gives a terms item typed access to its title, content and status texts. mapBindings locates them
 * and the private constructor casts them into final fields. Two inflate overloads build the item
 * from layout/item_terms_of_user.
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

/** Binding of layout/item_terms_of_user. */
public class ItemTermsOfUserBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.status, 3);
    }

    public final TextView title;
    public final TextView content;
    public final TextView status;

    public ItemTermsOfUserBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 4 is the highest index, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTermsOfUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast index here must match the table entry for the same id.
        title = (TextView) bindings[1];
        content = (TextView) bindings[2];
        status = (TextView) bindings[3];
        setRootTag(root);
    }

    /**
     * Shortcut that inflates with no parent and without attaching. It delegates to the
     * three-argument overload, so both paths share one layout reference.
     */
    public static ItemTermsOfUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTermsOfUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_terms_of_user, parent, attachToParent);
    }
}
