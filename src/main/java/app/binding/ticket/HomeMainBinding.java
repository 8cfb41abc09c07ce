/*
 * Binds the home screen layout to typed view fields and forwards change tracking to the included
 * error view binding. The static tables tell ViewDataBinding.mapBindings where the root, the inner
 * container and each registered view go in a 19-slot array, and the constructor casts those slots
 * for the base class. No values are bound here. mDirtyFlags only records full invalidation (bit 2)
 * and a change of the error binding (bit 1). executeBindings clears the flags and delegates to the
 * error layout, so invalidating this binding must also invalidate that child, which invalidateAll
 * does.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.base.components.AutoMeasureGridView;
import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.presentation.feeling.custom_view.FeelingButton;

import com.google.android.material.button.MaterialButton;

public class HomeMainBinding extends HomeMainBaseBinding {
    /**
     * 19 slots: 0 is the outer ConstraintLayout, 1 the inner one, 2 the included error view and 3
     * to 18 the views registered below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;

    static {
        // The view_error layout is included inside the view at slot 1, not the root, and its
        // binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"view_error"}, new int[]{2}, new int[]{R.layout.view_error});
        sViewsWithIds.put(R.id.home_main_scv_main, 3);
        sViewsWithIds.put(R.id.home_main_gdv_menu, 4);
        sViewsWithIds.put(R.id.home_main_feeling_button, 5);
        sViewsWithIds.put(R.id.home_main_txt_highlight_label, 6);
        sViewsWithIds.put(R.id.home_main_view_highlight_separator, 7);
        sViewsWithIds.put(R.id.home_main_bnv_highlight_banner, 8);
        sViewsWithIds.put(R.id.home_main_grp_highlight_group, 9);
        sViewsWithIds.put(R.id.home_radio_fragment_view, 10);
        sViewsWithIds.put(R.id.home_main_txt_news_label, 11);
        sViewsWithIds.put(R.id.home_main_txt_news_separator, 12);
        sViewsWithIds.put(R.id.home_main_rcv_news, 13);
        sViewsWithIds.put(R.id.home_btn_see_more, 14);
        sViewsWithIds.put(R.id.home_main_grp_news_group, 15);
        sViewsWithIds.put(R.id.home_main_pgb_loading, 16);
        sViewsWithIds.put(R.id.home_main_txt_loading, 17);
        sViewsWithIds.put(R.id.home_main_grp_loading_group, 18);
    }

    public HomeMainBinding(DataBindingComponent bindingComponent, View root) {
        // Reuses the same tables on every construction, so mapBindings fills the array from a
        // single pass over the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public HomeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each view's class in the layout. The 1 is the number of observed
        // local fields, which is only the error binding at local id 0.
        super(bindingComponent, root, 1, (MaterialButton) bindings[14], (BannerView) bindings[8], (FeelingButton) bindings[5], (AutoMeasureGridView) bindings[4], (Group) bindings[9], (Group) bindings[18], (Group) bindings[15], (ProgressBar) bindings[16], (RecyclerView) bindings[13], (NestedScrollView) bindings[3], (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[11], (View) bindings[12], (View) bindings[7], (FragmentContainerView) bindings[10], (ViewErrorBinding) bindings[2]);
        // Makes the error layout a child binding, so it is rebound and receives lifecycle updates
        // through this one.
        setContainedBinding(this.homeMainErrorLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first pass. Until it runs, mDirtyFlags keeps hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since the full-rebind bit covers a pending error-view
            // change.
            this.mDirtyFlags = 2L;
        }
        // Needed because executeBindings only delegates. Without it the error layout would keep
        // its old state after a full invalidation here.
        this.homeMainErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, which lets callers such as
        // executePendingBindings know the error layout still needs a pass.
        if (this.homeMainErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only observed field. Other ids return false and request no
                // rebind.
                return onChangeErrorView((ViewErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeErrorView(ViewErrorBinding viewErrorBinding, int fieldId) {
        // Only a fieldId 0 notification, a change of the whole error binding, sets bit 1. Any
        // other property id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a notification during the child's pass
            // sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.homeMainErrorLayout);
    }
}
