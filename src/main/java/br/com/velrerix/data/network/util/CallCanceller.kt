/*
 * Cancels several Retrofit calls in one step, skipping nulls and calls already cancelled.
 */
package br.com.velrerix.data.network.util

import retrofit2.Call

object CallCanceller {
    /** Cancels each call given that was made and is not cancelled yet. */
    @JvmStatic
    fun cancel(vararg calls: Call<*>?) {
        calls.filterNotNull().filterNot { it.isCanceled }.forEach { it.cancel() }
    }
}
