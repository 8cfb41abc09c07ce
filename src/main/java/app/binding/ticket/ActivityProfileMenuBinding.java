/*
 * Binds the profile menu screen to a ProfileMenuViewModel. The constructor maps six named views
 * into a seven-slot array and reserves one observed field. executeBindings registers the model's
 * progress LiveData in that slot, wires the photo and edit clicks, and copies the current progress
 * message into the label. When the progress value changes, onFieldChange marks the binding dirty
 * and returns true. ViewDataBinding then requests another rebind, which reads the new message.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.profile.menu.ProfileMenuViewModel;
import progressbar.CustomProgressBar;

/** Binding of layout/activity_profile_menu: the photo opens the picker, the button edits the profile, the label shows the progress message. */
public class ActivityProfileMenuBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.custom_toolbar, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.profile_edit_button, 3);
        sViewsWithIds.put(R.id.progress_label, 4);
        sViewsWithIds.put(R.id.progress_state, 5);
        sViewsWithIds.put(R.id.menu_recycler, 6);
    }

    /** The toolbar the layout includes. */
    public static class ToolbarInclude {
        public final Toolbar customToolbar;

        ToolbarInclude(Toolbar toolbar) {
            customToolbar = toolbar;
        }
    }

    public final ToolbarInclude customToolbar;
    public final ImageView profileImage;
    public final Button profileEditButton;
    public final TextView progressLabel;
    public final CustomProgressBar progressState;
    public final RecyclerView menuRecycler;
    private ProfileMenuViewModel mModel;
    private boolean dirty;

    public ActivityProfileMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityProfileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, which executeBindings fills with the progress
        // LiveData.
        super(bindingComponent, root, 1);
        customToolbar = new ToolbarInclude((Toolbar) bindings[1]);
        profileImage = (ImageView) bindings[2];
        profileEditButton = (Button) bindings[3];
        progressLabel = (TextView) bindings[4];
        progressState = (CustomProgressBar) bindings[5];
        menuRecycler = (RecyclerView) bindings[6];
        setRootTag(root);
    }

    public ProfileMenuViewModel getModel() {
        return mModel;
    }

    public void setModel(ProfileMenuViewModel model) {
        this.mModel = model;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true for any field asks the base class to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        final ProfileMenuViewModel vm = mModel;
        // Without a model, the method returns before touching any view or observer.
        if (vm == null) return;
        // Each pass re-registers slot 0, so replacing the model moves the observer to the new
        // model's progress.
        updateLiveDataRegistration(0, vm.getProgress());
        profileImage.setOnClickListener(v -> vm.openPhotoPicker());
        profileEditButton.setOnClickListener(v -> vm.openEditProfile());
        ProfileMenuViewModel.ProgressUiState progress = vm.getProgress().getValue();
        // A null progress value clears the label. progressState is not touched here.
        progressLabel.setText(progress == null ? null : progress.getMessage());
    }
}
