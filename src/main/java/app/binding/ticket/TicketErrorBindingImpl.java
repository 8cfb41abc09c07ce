/*
 * Binds an error layout that has a message, a retry button and an image. setRetryHandler and
 * setMessage store their values and set dirty bits, and executeBindings applies them. The retry
 * button's listener forwards each click to onClickCallback, which calls the current retry handler
 * if one is set.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.PaymentOptionClickListener;
import common.RetryClickListener;

import com.google.android.material.button.MaterialButton;

public class TicketErrorBindingImpl extends TicketErrorBinding implements PaymentOptionClickListener.PaymentOptionHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public final View.OnClickListener retryClickListener;
  /**
   * Pending-work bits: 0x1 retry handler set, 0x2 message set, 0x4 full invalidation. The field
   * starts with every bit set until the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(br.com.cadena.smartradio.radiodeuseamorsaopaulo.R.id.img_error, 3);
  }

  public TicketErrorBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    // No observable fields are registered (the superclass receives 0), so no change is ever
    // reported.
    return false;
  }

  @Override
  public void setRetryHandler(final RetryClickListener retryHandler) {
    this.retryHandler = retryHandler;
    synchronized (this) {
      // Bit 0x1 schedules a pass that updates no view, because the handler is read at click time
      // instead.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setMessage(final String message) {
    this.message = message;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void onClickCallback(final int sourceId, final View view) {
    // sourceId is not checked, because the retry button's listener is the only one created here.
    final RetryClickListener retryHandlerVar = retryHandler;
    final boolean retryHandlerNotNull = retryHandlerVar != null;
    if (retryHandlerNotNull) {
      retryHandlerVar.onRetryClick();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final String message = this.message;
    // The text updates on a new message (0x2) or a full invalidation (0x4). After setMessage
    // alone, 0x2 & 0x6 = 0x2 but 0x2 & 0x4 = 0, so the listener is not reattached.
    final long dirtyFlagsMessage = dirtyFlags & 0x6L;
    if ((dirtyFlags & 0x4) != 0) {
      retryButton.setOnClickListener(retryClickListener);
    }
    if (dirtyFlagsMessage != 0) {
      TextViewBindingAdapter.setText(messageTextView, message);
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

  public TicketErrorBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
    );
      retryButton.setTag(null);
      messageTextView.setTag(null);
      errorContainer.setTag(null);


      setRootTag(root);
      // listeners
      retryClickListener = new PaymentOptionClickListener(this, 1);

      // Runs after the listener is created, so the first full pass has a listener to attach.
      invalidateAll();
  }
}
