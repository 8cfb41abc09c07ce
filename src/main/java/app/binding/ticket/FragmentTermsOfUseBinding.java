/*
 * Exposes the terms of use screen's progress bar, message text, list and accept button.
 * mapBindings places the views under root into slots 1 to 4 using the static id map. The private
 * constructor casts each into a final field and tags the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_terms_of_use. */
public class FragmentTermsOfUseBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.accept_button, 4);
    }

    public final ProgressBar progress;
    public final TextView message;
    public final RecyclerView recycler;
    public final Button acceptButton;

    public FragmentTermsOfUseBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is unread and slots 1 to 4 hold the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentTermsOfUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        progress = (ProgressBar) bindings[1];
        message = (TextView) bindings[2];
        recycler = (RecyclerView) bindings[3];
        acceptButton = (Button) bindings[4];
        setRootTag(root);
    }

    public static FragmentTermsOfUseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root; the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentTermsOfUseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_terms_of_use, parent, attachToParent);
    }
}
