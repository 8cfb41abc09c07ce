/*
 * Binds the delete account screen. mapBindings walks the root once and fills a four-slot array
 * with the root, the included toolbar binding, the list and the button. setViewModel stores the
 * model, marks it changed and requests a rebind. executeBindings later clears the flag and points
 * the button at that model's deleteAccount.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.settings.delete_account.DeleteAccountViewModel;

/** Binding of layout/activity_delete_account. */
public class ActivityDeleteAccountBinding extends ViewDataBinding {
    /**
     * Slot 0 holds the root, so the array needs one more slot than the three named entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Inside the root at index 0, the toolbar_default include goes to slot 1 and is inflated
        // as its own binding.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public final ToolbarDefaultBinding toolbarInclude;
    public final RecyclerView recycler;
    public final Button button;

    public ActivityDeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbarInclude = (ToolbarDefaultBinding) bindings[1];
        recycler = (RecyclerView) bindings[2];
        button = (Button) bindings[3];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
    }

    private DeleteAccountViewModel viewModel;
    private boolean viewModelChanged;

    public DeleteAccountViewModel getViewModel() {
        return viewModel;
    }

    /** The button deletes the account through the screen's view model. */
    public void setViewModel(DeleteAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            viewModelChanged = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return viewModelChanged;
        }
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the model is read. A setViewModel call that arrives during
        // binding therefore marks the binding pending again.
        synchronized (this) {
            viewModelChanged = false;
        }
        final DeleteAccountViewModel model = viewModel;
        // The lambda keeps the local copy, so a later setViewModel takes effect only after the
        // next rebind. A null model removes the listener.
        button.setOnClickListener(model == null ? null : v -> model.deleteAccount());
    }
}
