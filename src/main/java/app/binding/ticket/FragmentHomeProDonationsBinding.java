/*
 * Binds the pro donations screen: a toolbar plus an included donations layout that gets its own
 * FragmentDonationsBinding. The static include table tells mapBindings that the root holds an
 * include of fragment_donations whose binding goes to slot 2. The private constructor takes the
 * toolbar from slot 1 and that child binding from slot 2.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_home_pro_donations: the toolbar over the donation options. */
public class FragmentHomeProDonationsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 names the view that holds the include, the root here; the table size of 3
        // matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"fragment_donations"}, new int[]{2}, new int[]{R.layout.fragment_donations});
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public final Toolbar toolbar;
    public final FragmentDonationsBinding fragmentDonations;

    public FragmentHomeProDonationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeProDonationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        fragmentDonations = (FragmentDonationsBinding) bindings[2];
        setRootTag(root);
    }
}
