/*
 * Shows one material from the view model's LiveData of Resource: its title on success, the error
 * message on failure, and a download button that is enabled only on success. setViewModel
 * registers that LiveData as observed field 0 and wires the button. Each change marks the binding
 * dirty, and executeBindings then reads the current value and rewrites all three views. The
 * included toolbar is bound as its own ToolbarDefaultBinding.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailNavigationOption;
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel;
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI;
import br.com.velrerix.presentation.model.Status;
import resource.Resource;

/** Binding of layout/material_cell_detail_activity: the material's title, or why it did not load, and its download. */
public class MaterialCellDetailActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.material_cell_detail_title, 2);
        sViewsWithIds.put(R.id.material_cell_detail_message, 3);
        sViewsWithIds.put(R.id.material_cell_detail_download, 4);
    }

    public final ToolbarDefaultBinding toolbarLayout;
    public final TextView materialCellDetailTitle;
    public final TextView materialCellDetailMessage;
    public final Button materialCellDetailDownload;
    private MaterialCellDetailViewModel viewModel;
    /**
     * Starts true so the first pass fills the views. setViewModel and every observed change set it
     * again, and executeBindings clears it.
     */
    private boolean dirty = true;

    public MaterialCellDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MaterialCellDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching the LiveData that setViewModel registers at index 0.
        super(bindingComponent, root, 1);
        // Slot 1 is the root of the included toolbar layout, so it is bound as toolbar_default
        // instead of being cast to a view class.
        toolbarLayout = DataBindingUtil.bind(bindingComponent, (View) bindings[1], R.layout.toolbar_default);
        materialCellDetailTitle = (TextView) bindings[2];
        materialCellDetailMessage = (TextView) bindings[3];
        materialCellDetailDownload = (Button) bindings[4];
        setRootTag(root);
    }

    public MaterialCellDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MaterialCellDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Replaces whatever LiveData was registered at index 0, and null stops observing. LiveData
        // is only observed once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getResource());
        // The lambda captures the parameter, so each click navigates through the view model given
        // in this call. With null, the listener is removed.
        materialCellDetailDownload.setOnClickListener(viewModel == null ? null
                : v -> viewModel.navigate(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING));
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the single observed field needs the full rebind, and returning true tells
        // the base class to schedule it.
        dirty = true;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<Resource<MaterialCellUI>> live = viewModel == null ? null : viewModel.getResource();
        // Each step tolerates null, so a missing view model, a missing LiveData or a LiveData with
        // no value yet all end with a null status.
        Resource<MaterialCellUI> resource = live == null ? null : live.getValue();
        Status status = resource == null ? null : resource.getStatus();
        // Example: on SUCCESS the title is shown, the message cleared and download enabled. On
        // ERROR the title is cleared, the message shown and download disabled. A null or any other
        // status clears both texts and disables download.
        materialCellDetailTitle.setText(status == Status.SUCCESS ? resource.getData().getTitle() : null);
        materialCellDetailMessage.setText(status == Status.ERROR ? resource.getMessage() : null);
        materialCellDetailDownload.setEnabled(status == Status.SUCCESS);
    }
}
