/*
 * Connects the event detail screen's views to an EventDetailViewModel. setViewModel observes the
 * model's event-detail LiveData and wires the retry and buy actions. Each change of that LiveData
 * marks the binding dirty, so executeBindings runs again. executeBindings reads the current
 * Resource status and shows the content and buy button, the load view or the error view to match
 * it. While there is no status, it hides all of them. The toolbar and the error view are nested
 * bindings of included layouts.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel;
import br.com.velrerix.presentation.model.Status;

import resource.Resource;

/** Binding of layout/event_detail_activity: the detail's content, loading and error follow the view model's event. */
public class EventDetailActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 5 match the
     * order in which the constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.event_detail_content, 2);
        sViewsWithIds.put(R.id.event_detail_load, 3);
        sViewsWithIds.put(R.id.event_detail_error, 4);
        sViewsWithIds.put(R.id.event_detail_buy_button, 5);
    }

    public final CoordinatorLayout eventDetailCoordinatorLayoutToHoldSnackbar;
    public final ToolbarDefaultBinding toolbarLayout;
    public final View content;
    public final View loadView;
    public final TicketErrorBinding errorView;
    public final View buyButton;
    private EventDetailViewModel viewModel;
    private boolean dirty = true;

    public EventDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots so that the highest id index, 5, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EventDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, id 0, which the LiveData registration in setViewModel
        // uses.
        super(bindingComponent, root, 1);
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        eventDetailCoordinatorLayoutToHoldSnackbar = (CoordinatorLayout) root;
        toolbarLayout = DataBindingUtil.bind(bindingComponent, (View) bindings[1], R.layout.toolbar_default);
        content = (View) bindings[2];
        loadView = (View) bindings[3];
        errorView = DataBindingUtil.bind(bindingComponent, (View) bindings[4], R.layout.event_view_error);
        buyButton = (View) bindings[5];
        setRootTag(root);
    }

    public EventDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(EventDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Registering slot 0 again drops the observer on a former view model's LiveData; with a
        // null view model nothing is observed.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getEventDetail());
        errorView.setRetryHandler(viewModel);
        // The lambda captures the parameter, so a click reaches the view model that was set at
        // that time.
        buyButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onBuyTicketClick());
        dirty = true;
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame bind only once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed LiveData marks the binding dirty; returning true tells the
        // base class a rebind is needed.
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
        // Reads the LiveData's latest value on every pass instead of caching it, so the views
        // follow the newest Resource.
        LiveData<Resource<?>> detail = viewModel == null ? null : (LiveData) viewModel.getEventDetail();
        Resource<?> resource = detail == null ? null : detail.getValue();
        Status status = resource == null ? null : resource.getStatus();
        // Example: LOADING shows only loadView, SUCCESS shows content and buyButton, and a null
        // status hides all four.
        content.setVisibility(status == Status.SUCCESS ? View.VISIBLE : View.GONE);
        buyButton.setVisibility(status == Status.SUCCESS ? View.VISIBLE : View.GONE);
        loadView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        errorView.getRoot().setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
        if (status == Status.ERROR) {
            String message = resource.getMessage();
            // A null message falls back to the event_error_message string; executePendingBindings
            // then applies it to the nested error view at once instead of on its next frame.
            errorView.setMessage(message != null ? message : getRoot().getContext().getString(R.string.event_error_message));
            errorView.executePendingBindings();
        }
    }
}
