/*
 * Wraps a ResponseListener as a Retrofit Callback. Both outcomes are posted to the activity's UI
 * thread and checked there before delivery.
 */
package callbacks

import android.app.Activity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a call's answer to the listener on the screen's main thread, unless the screen that made the call is gone. */
class CallbackHandler<T>(private val listener: ResponseListener<T>, private val activity: Activity) : Callback<T> {
    interface ResponseListener<T> {
        fun onResponse(call: Call<T>, response: Response<T>)

        fun onFailure(call: Call<T>, t: Throwable)
    }

    /**
     * Checked inside the posted block, so the test reflects the activity's state when delivery
     * runs, not when the answer arrived.
     */
    private val gone get() = activity.isDestroyed

    override fun onResponse(call: Call<T>, response: Response<T>) {
        activity.runOnUiThread { if (!gone) listener.onResponse(call, response) }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Failures of cancelled calls are dropped as well, so cancelling a call never reaches the
        // listener's onFailure.
        activity.runOnUiThread { if (!gone && !call.isCanceled) listener.onFailure(call, t) }
    }
}
