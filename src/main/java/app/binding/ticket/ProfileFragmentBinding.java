/*
 * Binds the profile tab: its photo, progress bar and text, feeling button, menu list, and the
 * included toolbar, loading and error views. It writes a completion percentage into the progress
 * text from a view model. Setting the view model marks the binding dirty and asks for a rebind.
 * executeBindings then observes the model's progress LiveData in slot 0, so each new progress
 * value marks the binding dirty again and leads to another pass that rewrites the text.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.feeling.custom_view.FeelingButton;
import br.com.velrerix.presentation.profile.ProfileViewModel;
import progressbar.CustomProgressBar;

/** Binding of layout/profile_fragment: the profile tab's photo, progress (its text from the view model), feeling button and menu. */
public class ProfileFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.progress_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.profile_fragment_feeling_button, 5);
        sViewsWithIds.put(R.id.profile_fragment_menu_recycler_view, 6);
        sViewsWithIds.put(R.id.view_container_load, 7);
        sViewsWithIds.put(R.id.view_container_error, 8);
    }

    /** The toolbar the layout includes. */
    public static class ToolbarInclude {
        public final Toolbar toolbar;

        ToolbarInclude(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    /** The loading view the layout includes. */
    public static class LoadingInclude {
        public final View viewContainerLoad;

        LoadingInclude(View view) {
            viewContainerLoad = view;
        }
    }

    /** The error view the layout includes. */
    public static class ErrorInclude {
        public final View viewContainerError;

        ErrorInclude(View view) {
            viewContainerError = view;
        }
    }

    public final ToolbarInclude includeToolbar;
    public final ImageView profileImage;
    public final TextView progressText;
    public final CustomProgressBar progressBar;
    public final FeelingButton profileFragmentFeelingButton;
    public final RecyclerView profileFragmentMenuRecyclerView;
    public final LoadingInclude includeLoading;
    public final ErrorInclude includeError;
    /**
     * The view model last passed to setVm; while it is null, executeBindings leaves the views as
     * they are.
     */
    private ProfileViewModel mVm;
    /**
     * True while a rebind is pending. It starts false, so nothing is bound until setVm is called
     * or an observed value changes.
     */
    private boolean dirty;

    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used by the progress LiveData.
        super(bindingComponent, root, 1);
        includeToolbar = new ToolbarInclude((Toolbar) bindings[1]);
        profileImage = (ImageView) bindings[2];
        progressText = (TextView) bindings[3];
        progressBar = (CustomProgressBar) bindings[4];
        profileFragmentFeelingButton = (FeelingButton) bindings[5];
        profileFragmentMenuRecyclerView = (RecyclerView) bindings[6];
        includeLoading = new LoadingInclude((View) bindings[7]);
        includeError = new ErrorInclude((View) bindings[8]);
        setRootTag(root);
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_fragment, null, false);
    }

    public ProfileViewModel getVm() {
        return mVm;
    }

    /**
     * The model is assigned before the flag is set, so the pass scheduled by requestRebind reads
     * the new model.
     */
    public void setVm(ProfileViewModel vm) {
        this.mVm = vm;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before reading, so a change arriving during this pass schedules
        // another one.
        synchronized (this) {
            dirty = false;
        }
        final ProfileViewModel model = mVm;
        if (model == null) return;
        // Registration is redone on every pass, so a view model that hands out a new LiveData
        // instance is followed and the old one is dropped.
        updateLiveDataRegistration(0, model.getProgressState());
        ProfileViewModel.ProgressState state = model.getProgressState().getValue();
        // A null state clears the text. Otherwise the fraction is scaled to a percentage and cut,
        // not rounded, by the int cast: 0.456 gives 45.6 and then 45, which is inserted into the
        // completion string.
        progressText.setText(state == null ? null : getRoot().getContext().getString(
                R.string.profile_home_user_profile_completion, String.valueOf((int) (state.getPercentage() * 100))));
    }
}
