/*
 * Declares the widgets of an error view, along with two variables: a retry listener and a message.
 * A subclass passes the four views into the protected constructor and binds both variables itself.
 */
package app.binding.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import common.RetryClickListener;

/** Views and variables of layout/event_view_error. */
public abstract class TicketErrorBinding extends ViewDataBinding {
    public final MaterialButton retryButton;
    public final AppCompatImageView imgError;
    public final TextView messageTextView;
    public final LinearLayout errorContainer;
    /**
     * Both variables are null until assigned, and the abstract setters below are the public way to
     * supply them.
     */
    protected RetryClickListener retryHandler;
    protected String message;

    protected TicketErrorBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton retryButton,
            AppCompatImageView imgError, TextView messageTextView, LinearLayout errorContainer) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
        this.imgError = imgError;
        this.messageTextView = messageTextView;
        this.errorContainer = errorContainer;
    }

    public abstract void setRetryHandler(RetryClickListener retryHandler);

    /**
     * The subclass decides how the message reaches the views; this type only declares the setter.
     */
    public abstract void setMessage(String message);
}
