/*
 * Binds one delete account reason row: the root CheckBox shows a ReasonOption's reason description
 * and is checked while the option's selected LiveData holds true. setOption stores the option,
 * marks the binding dirty and schedules a rebind. executeBindings clears the flag, re-observes the
 * selected LiveData as field 0 and refreshes the box. Later changes to that LiveData return
 * through onFieldChange, which marks dirty again.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import option.ReasonOption;

/** Binding of layout/delete_account_rv_item. */
public class DeleteAccountRvItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CheckBox reason;
    private ReasonOption option;
    /**
     * Read and written only under the instance lock; true from setOption or an observed change
     * until executeBindings starts.
     */
    private boolean dirty;

    public DeleteAccountRvItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private DeleteAccountRvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selected LiveData registered under id 0 in executeBindings.
        super(bindingComponent, root, 1);
        // Slot 0 is the root slot and the id table is empty, so the layout's root itself must be
        // the CheckBox.
        reason = (CheckBox) bindings[0];
        setRootTag(root);
    }

    public static DeleteAccountRvItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeleteAccountRvItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_account_rv_item, parent, attachToParent);
    }


    public ReasonOption getOption() {
        return option;
    }

    /** The row shows the option's reason, checked while the option's "selected" says so. */
    public void setOption(ReasonOption option) {
        this.option = option;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The framework skips executeBindings while this returns false.
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the framework schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are read, so a change arriving mid-bind sets it again and
            // gets its own pass.
            dirty = false;
        }
        updateLiveDataRegistration(0, option == null ? null : option.getSelected());
        reason.setText(option == null ? null : option.getReason().getDescription());
        // A null option, or a selected value of null or false, leaves the box unchecked; only
        // Boolean.TRUE checks it.
        reason.setChecked(option != null && Boolean.TRUE.equals(option.getSelected().getValue()));
    }
}
