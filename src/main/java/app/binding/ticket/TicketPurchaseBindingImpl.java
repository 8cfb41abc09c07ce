/*
 * Binds the ticket purchase summary layout to an EventTicketPurchaseViewModel. It shows the view
 * model's total LiveData as text and turns clicks on the select-tickets text and the payment
 * button into navigation requests. Setting the view model or a change in the observed total sets
 * dirty bits; executeBindings reads them, re-registers the total LiveData and refreshes the text.
 * Both click listeners share onClickCallback and are told apart by source id.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseNavigationOptions;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;

import callback.PaymentOptionClickListener;

import com.google.android.material.button.MaterialButton;

public class TicketPurchaseBindingImpl extends TicketPurchaseBinding implements PaymentOptionClickListener.PaymentOptionHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  /**
   * Source id 1, which navigates with the PAYMENT_FRAGMENT option.
   */
  public final View.OnClickListener paymentClickListener;

  /**
   * Source id 2, which navigates with the SELECT_TICKETS_FRAGMENT option.
   */
  public final View.OnClickListener selectTicketsClickListener;
  /**
   * Pending-work bits: 0x1 total changed, 0x2 view model set, 0x4 full invalidation, which also
   * attaches the listeners.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views have no binding expressions; each number is the view's slot in the 8-entry
    // bindings array.
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_tickets_container, 4);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_button_container, 5);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_total_text_view, 6);
    sViewsWithIds.put(R.id.event_ticket_purchase_ticket_info_total_view, 7);
  }

  public TicketPurchaseBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local id 0 is the total LiveData registered in executeBindings.
        return onChangeTotal((LiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(final EventTicketPurchaseViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public final boolean onChangeTotal(final LiveData<String> total, final int fieldId) {
    // Any field id other than 0 is reported as no change, so no rebind is scheduled.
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
    // Each case reads the view model at click time, so a click while the view model is null does
    // nothing.
    switch (sourceId) {
      case 1:
        final EventTicketPurchaseViewModel viewModelVar1 = viewModel;
        final boolean viewModelVar1NotNull = viewModelVar1 != null;
        if (viewModelVar1NotNull) {
          viewModelVar1.navigate(EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT, null);
        }
        break;
      case 2:
        final EventTicketPurchaseViewModel viewModelVar2 = viewModel;
        final boolean viewModelVar2NotNull = viewModelVar2 != null;
        if (viewModelVar2NotNull) {
          viewModelVar2.navigate(EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT, null);
        }
        break;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<String> total = null;
    String totalGetValueJavaLangObjectNull = null;
    EventTicketPurchaseViewModel viewModelVar = viewModel;
    // All three bits share one mask, so a new view model, a new total value or an invalidation
    // each re-read the total and rewrite the text. Example: bit 0x1 alone gives 0x1 & 0x7 = 1.
    final long dirtyFlagsTotal = dirtyFlags & 0x7L;
    if (dirtyFlagsTotal != 0) {
      if (viewModelVar != null) {
        total = viewModelVar.getTotal();
      }
      // Registering on every pass moves the observer to whatever LiveData the current view model
      // returns, or removes it when the view model is null.
      updateLiveDataRegistration(0, total);

      if (total != null) {
        totalGetValueJavaLangObjectNull = total.getValue();
      }
    }
    // Listeners are attached only on full invalidation, since the listener objects never change.
    if ((dirtyFlags & 0x4) != 0) {
      selectTicketsTextView.setOnClickListener(selectTicketsClickListener);
      paymentButton.setOnClickListener(paymentClickListener);
    }
    if (dirtyFlagsTotal != 0) {
      // A null view model, a null LiveData or an unset value all set the text to null.
      TextViewBindingAdapter.setText(totalValueTextView, totalGetValueJavaLangObjectNull);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public TicketPurchaseBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 1 is the number of observed fields: the total LiveData at local id 0.
    super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (MaterialButton) bindings[1]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[7]
    );
      selectTicketsTextView.setTag(null);
      paymentButton.setTag(null);
      totalValueTextView.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);


      // listeners
      paymentClickListener = new PaymentOptionClickListener(this, 1);
      // Both listeners are created before invalidateAll, so the first full pass can attach them.
      selectTicketsClickListener = new PaymentOptionClickListener(this, 2);

      setRootTag(root);
      invalidateAll();
  }
}
