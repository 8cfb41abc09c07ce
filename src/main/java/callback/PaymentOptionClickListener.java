/*
 * Binds one handler to many views: each listener remembers a source id and passes it along with
 * the clicked view.
 */
package callback;

import android.view.View;

/** A click listener that hands the click to its binding with the id it was made with. */
public class PaymentOptionClickListener implements View.OnClickListener {
    private final PaymentOptionHandler handler;
    private final int sourceId;

    public PaymentOptionClickListener(PaymentOptionHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The handler tells clicks apart by sourceId, so each view needs its own listener
        // instance.
        handler.onClickCallback(sourceId, view);
    }

    public interface PaymentOptionHandler {
        void onClickCallback(int sourceId, View view);
    }
}
