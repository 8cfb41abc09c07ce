/*
 * Binds the about screen layout to typed view fields and keeps its included toolbar binding in
 * step with it. The static tables tell ViewDataBinding.mapBindings which array slot gets each view
 * id and the included toolbar layout, and the constructor passes those slots to the base class.
 * The screen has no variables of its own, so its only dynamic state is mDirtyFlags. invalidateAll
 * and onChangeToolbar set bits there, hasPendingBindings reports them together with the toolbar's
 * own pending state, and executeBindings clears them and then runs the toolbar's bindings.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

public class AboutAppBinding extends AboutAppBaseBinding {
    /**
     * Sized 24 to match the binding array: slot 0 is the root ConstraintLayout, slot 1 the
     * included toolbar and slots 2 to 23 the views registered below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings.
     * Bit 1 marks a toolbar change and bit 2 a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // Declares that the view in slot 0 includes the toolbar_default layout and that its
        // binding is stored in slot 1, which the constructor later casts to ToolbarDefaultBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds.put(R.id.printScreen, 2);
        sViewsWithIds.put(R.id.text_about_the_app, 3);
        sViewsWithIds.put(R.id.card_about_the_app, 4);
        sViewsWithIds.put(R.id.text_name_about_the_app, 5);
        sViewsWithIds.put(R.id.text_info_name_about_the_app, 6);
        sViewsWithIds.put(R.id.text_version_about_the_app, 7);
        sViewsWithIds.put(R.id.text_info_version_about_the_app, 8);
        sViewsWithIds.put(R.id.text_email_about_the_app, 9);
        sViewsWithIds.put(R.id.text_info_email_about_the_app, 10);
        sViewsWithIds.put(R.id.text_about_the_device, 11);
        sViewsWithIds.put(R.id.card_about_the_device, 12);
        sViewsWithIds.put(R.id.text_model_about_the_device, 13);
        sViewsWithIds.put(R.id.text_info_model_about_the_device, 14);
        sViewsWithIds.put(R.id.text_operational_system_about_the_device, 15);
        sViewsWithIds.put(R.id.text_info_operational_system_about_the_device, 16);
        sViewsWithIds.put(R.id.text_battery_about_the_device, 17);
        sViewsWithIds.put(R.id.text_info_battery_about_the_device, 18);
        sViewsWithIds.put(R.id.text_storage_about_the_device, 19);
        sViewsWithIds.put(R.id.text_info_storage_about_the_device, 20);
        sViewsWithIds.put(R.id.text_ram_about_the_device, 21);
        sViewsWithIds.put(R.id.text_info_ram_about_the_device, 22);
        sViewsWithIds.put(R.id.share_button, 23);
    }

    public AboutAppBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 24-entry array from sIncludes
        // and sViewsWithIds. The second constructor only indexes into that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public AboutAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view's class in the layout, or construction throws
        // ClassCastException. The 1 is the number of observed local fields, which here is only the
        // toolbar binding at local id 0.
        super(bindingComponent, root, 1, (CardView) bindings[4], (CardView) bindings[12], (ConstraintLayout) bindings[2], (Button) bindings[23], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[20], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[7], (ToolbarDefaultBinding) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its rebinds and lifecycle follow this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first binding pass. Without it, bit 2 would never be acted on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR: any pending toolbar bit is replaced by the
            // full-rebind bit, which covers it anyway.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated separately because executeBindings does nothing here except
        // clear flags and delegate to the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar guards its own flags.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarDefaultBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeToolbar(ToolbarDefaultBinding toolbarDefaultBinding, int fieldId) {
        // Only fieldId 0, a change of the whole toolbar object, marks this binding dirty. Any
        // other property id returns false and triggers no rebind.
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
            // Clearing comes before delegation, so a change that arrives while the toolbar binds
            // sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
