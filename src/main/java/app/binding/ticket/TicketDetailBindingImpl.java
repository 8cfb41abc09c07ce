/*
 * Binds a ticket detail layout to an EventTransactionListModel. Setters and LiveData callbacks
 * record what changed as bits in mDirtyFlags, and executeBindings later reads and clears those
 * bits to push ticket text, visibility and the buyer-info list into the views. The selected ticket
 * LiveData is observed, and through its current value so is the buyer-info response LiveData, so a
 * change in either re-runs that chain. Two included layouts, a loading view and an error view, are
 * bound as children and get the same lifecycle owner, invalidation and binding pass. Clicks reach
 * onClickCallback through listeners built with numeric source ids.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.base.components.ticket_view.TicketView;
import br.com.velrerix.presentation.event.model.EventTicketModel;
import br.com.velrerix.presentation.event.model.EventTransactionListModel;
import br.com.velrerix.presentation.model.Status;

import callback.PaymentOptionClickListener;
import common.RecyclerViewBindingAdapters;
import common.ViewBindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import resource.Resource;

public class TicketDetailBindingImpl extends TicketDetailBinding implements PaymentOptionClickListener.PaymentOptionHandler {

  /**
   * Describes the two included layouts, loading and buyer-info error, placed inside the container
   * at binding index 13, with their own indices 14 and 15.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids that carry no binding expression to their slots in the bindings array, so the
   * constructor can still reach them.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Sends clicks on the close image to onClickCallback with source id 2.
   */
  public final View.OnClickListener closeDialogListener;

  /**
   * Sends clicks on the ticket view to onClickCallback with source id 1.
   */
  public final View.OnClickListener dismissListener;
  /**
   * Pending-work bits: 0x1 buyer-info response changed, 0x2 selected ticket changed, 0x4 model
   * set, 0x8 full invalidation, which also reattaches the click listeners. The field starts with
   * every bit set until the constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

    public final LinearLayoutCompat loadViewContainer;
    public final LoadViewBinding loadViewBinding;
    public final EventTicketBuyerInfoErrorBinding buyerInfoErrorBinding;

  static {
    // 18 is the total number of bound views and matches the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(13, new String[]{"view_load", "event_ticket_buyer_info_view_error"},
            new int[]{14, 15},
            new int[]{br.com.cadena.smartradio.radiodeuseamorsaopaulo.R.layout.view_load, br.com.cadena.smartradio.radiodeuseamorsaopaulo.R.layout.event_ticket_buyer_info_view_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(br.com.cadena.smartradio.radiodeuseamorsaopaulo.R.id.event_ticket_detail_item_qr_code_container, 16);
    sViewsWithIds.put(R.id.button, 17);
  }

  public TicketDetailBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the view tree once and fills an 18-slot array indexed as the static tables
    // and the layout's tags describe; the three-argument constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 8 rather than OR-ing is enough, because bit 0x8 falls inside every mask
      // executeBindings tests (0xf, 0xc and 0x8).
      mDirtyFlags = 8;
    }
    // Included bindings keep their own dirty state, so they are invalidated separately or their
    // views would not refresh.
    loadViewBinding.invalidateAll();
    buyerInfoErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids match the first argument of updateLiveDataRegistration in executeBindings: 0
    // for the buyer-info response, 1 for the selected ticket.
    switch (localFieldId) {
      case 0:
        return onChangeBuyerInfoListResponse((LiveData) object, fieldId);
      case 1:
        return onChangeSelectedTicketModel((LiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings need the owner too, or any LiveData they observe would never become
    // active.
    loadViewBinding.setLifecycleOwner(lifecycleOwner);
    buyerInfoErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setModel(final EventTransactionListModel model) {
    this.model = model;
    // The bit is set under the lock because LiveData callbacks and executeBindings also touch
    // mDirtyFlags.
    synchronized (this) {
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  public final boolean onChangeSelectedTicketModel(final LiveData model, final int fieldId) {
    // Any field id other than 0 is reported as no change, so no rebind is scheduled.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  /**
   * Same rule as onChangeSelectedTicketModel, but it marks bit 0x1, so only the buyer-info list
   * and the status visibilities refresh.
   */
  public final boolean onChangeBuyerInfoListResponse(final LiveData responseLiveData, final int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public final void onClickCallback(final int sourceId, final View view) {
    // Only source id 2 is handled. It calls the model's closeDialog function when both the model
    // and that function are non-null, and otherwise does nothing.
    switch (sourceId) {
      case 2:
        final EventTransactionListModel modelVar = model;
        final boolean modelNotNull = modelVar != null;
        if (modelNotNull) {
          final Function0<Unit> closeDialog = modelVar.getCloseDialog();
          final boolean closeDialogNotNull = closeDialog != null;
          if (closeDialogNotNull) {
            closeDialog.invoke();
          }
        }
    }
  }

  @Override
  public void executeBindings() {
    // Taking a snapshot and clearing it under the lock means changes that arrive during this pass
    // set fresh bits and schedule another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String ticketState = null;
    String ticketDate = null;
    LiveData<EventTicketModel> selectedTicketModel = null;
    Resource buyerInfoListResponseGetValueJavaLangObjectNul = null;
    String model2TicketTitle = null;
    String model2TicketPositionLabel = null;
    boolean model2ShowTicketOwnerName = false;
    String model2TicketOwnerName = null;
    String local = null;
    String model2StartSpecificDate = null;
    boolean model2ShowQrCode = false;
    boolean model2HideRegisterPerson = false;
    EventTicketModel selectedTicketModelGetValueJavaLangObjectNull = null;
    final EventTransactionListModel modelVar = model;
    // Any of the four bits re-reads the LiveData chain, while only 0x4 and 0x8 re-read the plain
    // model getters. Example: a buyer-info emission sets 0x1; 0x1 & 0xf is non-zero but 0x1 & 0xc
    // is zero, so only the list and the three status visibilities update.
    final long modelDirtyFlags = dirtyFlags & 0xfL;
    boolean errorStatus = false;
    final boolean dirtyFlagsModelDirtyFlags = modelDirtyFlags != 0L;
      boolean modelDirtyFlagsStatusSUCCESS = false;
      boolean modelDirtyFlagsStatusLOADING = false;
    if (dirtyFlagsModelDirtyFlags) {
      if ((dirtyFlags & 0xcL) != 0) {
        if (modelVar != null) {
          ticketState = modelVar.getTicketType();
          model2ShowQrCode = modelVar.showQrCode();
          local = modelVar.getLocal();
          model2TicketTitle = modelVar.getEventTitle();
          // The context-dependent getters use the root view's context.
          ticketDate = modelVar.getFormattedDateToShowOnTicket(getRoot().getContext());
          model2TicketPositionLabel = modelVar.getTicketPositionLabel(getRoot().getContext());
          model2ShowTicketOwnerName = modelVar.showTicketOwnerName();
          model2TicketOwnerName = modelVar.getTicketOwnerName();
          model2StartSpecificDate = modelVar.getStartSpecificDate();
        }
        // This is computed even when the model is null; showQrCode then stays false and the no-QR
        // container shows.
        model2HideRegisterPerson = !model2ShowQrCode;
      }

      selectedTicketModel = modelVar != null ? modelVar.getSelectedTicketModel() : null;
      // Registering on every pass keeps the observer on whatever LiveData the model returns now,
      // and passing null drops the old observer.
      updateLiveDataRegistration(1, selectedTicketModel);

      selectedTicketModelGetValueJavaLangObjectNull = selectedTicketModel != null ? selectedTicketModel.getValue() : null;
      // The buyer-info LiveData comes from the selected ticket's current value, so when the
      // selected ticket changes (bit 0x2) the observer moves to the new ticket's response.
      final LiveData buyerInfoListResponse =
              selectedTicketModelGetValueJavaLangObjectNull != null ? selectedTicketModelGetValueJavaLangObjectNull.getBuyerInfoListResponse() : null;
      updateLiveDataRegistration(0, buyerInfoListResponse);

      buyerInfoListResponseGetValueJavaLangObjectNul = buyerInfoListResponse != null ? (Resource) buyerInfoListResponse.getValue() : null;

      // A missing model, ticket, LiveData or value each gives a null status, and then the list,
      // the loading view and the error view are all hidden.
      final Status status = buyerInfoListResponseGetValueJavaLangObjectNul != null ? buyerInfoListResponseGetValueJavaLangObjectNul.getStatus() : null;

      modelDirtyFlagsStatusSUCCESS = status == Status.SUCCESS;
      modelDirtyFlagsStatusLOADING = status == Status.LOADING;
      errorStatus = status == Status.ERROR;
    }

    if ((dirtyFlags & 0x8) != 0) {
      // Listeners are attached only on full invalidation, since the listener objects never change
      // after construction.
      closeImageView.setOnClickListener(closeDialogListener);
      ticketView.setOnClickListener(dismissListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(ticketPositionTextView, model2TicketPositionLabel);
      TextViewBindingAdapter.setText(ticketDateTextView, ticketDate);
      TextViewBindingAdapter.setText(localTextView, local);
      TextViewBindingAdapter.setText(ticketOwnerNameTextView, model2TicketOwnerName);
      ViewBindingAdapters.setVisible(ticketOwnerNameTextView, model2ShowTicketOwnerName);
      ViewBindingAdapters.setVisible(qrCodeImageView, model2ShowQrCode);
      ViewBindingAdapters.setVisible(noQrCodeContainer, model2HideRegisterPerson);
      TextViewBindingAdapter.setText(startDateTextView, model2StartSpecificDate);
      TextViewBindingAdapter.setText(ticketTypeTextView, ticketState);
      TextViewBindingAdapter.setText(eventTitleTextView, model2TicketTitle);
      // The error layout receives the same model whenever a model change or a full invalidation is
      // pending.
      buyerInfoErrorBinding.setModel(modelVar);
    }
    if (dirtyFlagsModelDirtyFlags) {
      // The adapter receives the whole Resource, possibly null, not only its data.
      RecyclerViewBindingAdapters.setResource(buyerInfoRecyclerView, buyerInfoListResponseGetValueJavaLangObjectNul);
      ViewBindingAdapters.setVisible(buyerInfoRecyclerView, modelDirtyFlagsStatusSUCCESS);
      ViewBindingAdapters.setVisible(loadViewBinding.getRoot(), modelDirtyFlagsStatusLOADING);
      ViewBindingAdapters.setVisible(buyerInfoErrorBinding.getRoot(), errorStatus);
    }
    // Child bindings run after this layout's own bindings, so they see the model just handed to
    // them.
    executeBindingsOn(loadViewBinding);
    executeBindingsOn(buyerInfoErrorBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // The result is true if this binding or either included one still has work; the lock guards
    // only this binding's own flags.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loadViewBinding.hasPendingBindings()) {
      return true;
    }
    if (buyerInfoErrorBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

    public TicketDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 2 is the number of observed fields, matching local ids 0 and 1. Each cast index must
    // match the layout's view tags and the static tables.
    super(bindingComponent, root, 2
            , (AppCompatButton) bindings[17]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (RecyclerView) bindings[12]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[16]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (TicketView) bindings[1]
    );
      // Clearing the tags drops the binding markers, which are only needed while mapBindings
      // locates views.
      closeImageView.setTag(null);
      ticketPositionTextView.setTag(null);
      ticketDateTextView.setTag(null);
      buyerInfoRecyclerView.setTag(null);
      localTextView.setTag(null);
      ticketOwnerNameTextView.setTag(null);
      qrCodeImageView.setTag(null);
      noQrCodeContainer.setTag(null);
      startDateTextView.setTag(null);
      ticketTypeTextView.setTag(null);
      eventTitleTextView.setTag(null);
      ticketView.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);


      this.loadViewContainer = (LinearLayoutCompat) bindings[13];
      loadViewContainer.setTag(null);

      loadViewBinding = (LoadViewBinding) bindings[14];
      // Links the loading layout's binding to this one as a child binding.
      setContainedBinding(loadViewBinding);


      buyerInfoErrorBinding = (EventTicketBuyerInfoErrorBinding) bindings[15];
      setContainedBinding(buyerInfoErrorBinding);

      // listeners
      closeDialogListener = new PaymentOptionClickListener(this, 2);
      // The listeners must exist before invalidateAll, because the pass that bit 0x8 schedules
      // attaches them.
      dismissListener = new PaymentOptionClickListener(this, 1);

      setRootTag(root);
      // Sets bit 0x8 and schedules the first full binding pass.
      invalidateAll();
  }
}
