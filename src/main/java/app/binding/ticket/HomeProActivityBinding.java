/*
 * Gives the pro home screen typed access to its fragment container and its bottom navigation. The
 * public constructor finds both views once through mapBindings and hands the resulting array to
 * the private one, which casts them into final fields.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of layout/home_pro_activity: the shown tab or page, over the tabs' bottom navigation. */
public class HomeProActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_pro_container, 1);
        sViewsWithIds.put(R.id.home_pro_bottom_navigation, 2);
    }

    public final FragmentContainerView homeProContainer;
    public final BottomNavigationView homeProBottomNavigation;

    public HomeProActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The array needs 3 slots because the highest mapped index is 2. No field reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeProActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        homeProContainer = (FragmentContainerView) bindings[1];
        homeProBottomNavigation = (BottomNavigationView) bindings[2];
        setRootTag(root);
    }
}
