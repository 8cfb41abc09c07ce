/*
 * Exposes the views of the donations screen, grouping the loading, error and empty containers into
 * small holder objects and keeping the main content views as direct fields. The static id map
 * numbers thirteen views, and mapBindings fills those slots from the view tree under root. The
 * private constructor hands slots 1 to 6 to the three holders and casts slots 7 to 13 into fields
 * before tagging the root. The pro donations binding also holds one of these for its included
 * layout.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_donations: the donation options with their load, error and empty states. */
public class FragmentDonationsBinding extends ViewDataBinding {
    /**
     * Slot order follows the grouping: slot 1 is load, slots 2 to 4 are error, slots 5 and 6 are
     * empty, and slots 7 to 13 are the main content.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_container_load, 1);
        sViewsWithIds.put(R.id.view_container_error, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        sViewsWithIds.put(R.id.error_button, 4);
        sViewsWithIds.put(R.id.view_container_empty, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
        sViewsWithIds.put(R.id.donation_view_container_main, 7);
        sViewsWithIds.put(R.id.donation_grp_highlight, 8);
        sViewsWithIds.put(R.id.donation_rcv_highlight, 9);
        sViewsWithIds.put(R.id.donation_grp_projects, 10);
        sViewsWithIds.put(R.id.donation_rcv_projects, 11);
        sViewsWithIds.put(R.id.donation_grp_account, 12);
        sViewsWithIds.put(R.id.donation_llt_accounts, 13);
    }

    /** The loading view. */
    public static class LoadState {
        public final View viewContainerLoad;

        /**
         * Package-private, so holders are created only inside this package, here by the binding's
         * constructor.
         */
        LoadState(View viewContainerLoad) {
            this.viewContainerLoad = viewContainerLoad;
        }
    }

    /** The error view with its message and retry button. */
    public static class ErrorState {
        public final View viewContainerError;
        public final TextView errorText;
        public final Button errorButton;

        ErrorState(View viewContainerError, TextView errorText, Button errorButton) {
            this.viewContainerError = viewContainerError;
            this.errorText = errorText;
            this.errorButton = errorButton;
        }
    }

    /** The view shown when there is nothing to donate to. */
    public static class EmptyState {
        public final View viewContainerEmpty;
        public final TextView emptyText;

        EmptyState(View viewContainerEmpty, TextView emptyText) {
            this.viewContainerEmpty = viewContainerEmpty;
            this.emptyText = emptyText;
        }
    }

    public final LoadState loadState;
    public final ErrorState errorState;
    public final EmptyState emptyState;
    public final View donationViewContainerMain;
    /**
     * ConstraintLayout groups: setting a group's visibility applies it to every view the group
     * references, so each section can be shown or hidden as a unit.
     */
    public final Group donationGrpHighlight;
    public final RecyclerView donationRcvHighlight;
    public final Group donationGrpProjects;
    public final RecyclerView donationRcvProjects;
    public final Group donationGrpAccount;
    public final LinearLayout donationLltAccounts;

    public FragmentDonationsBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: slot 0 is unread and slots 1 to 13 hold the mapped views; an id missing
        // from the layout leaves a null field, including one inside a holder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentDonationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        loadState = new LoadState((View) bindings[1]);
        // The error holder takes the container, its message and its button from three consecutive
        // slots; reordering the map would feed the wrong views to each argument.
        errorState = new ErrorState((View) bindings[2], (TextView) bindings[3], (Button) bindings[4]);
        emptyState = new EmptyState((View) bindings[5], (TextView) bindings[6]);
        donationViewContainerMain = (View) bindings[7];
        donationGrpHighlight = (Group) bindings[8];
        donationRcvHighlight = (RecyclerView) bindings[9];
        donationGrpProjects = (Group) bindings[10];
        donationRcvProjects = (RecyclerView) bindings[11];
        donationGrpAccount = (Group) bindings[12];
        donationLltAccounts = (LinearLayout) bindings[13];
        setRootTag(root);
    }

    public static FragmentDonationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_donations, root, attachToRoot);
    }
}
