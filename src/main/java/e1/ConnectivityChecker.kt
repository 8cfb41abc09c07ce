/*
 * Reads whether the active network is connected from the system ConnectivityManager.
 */
package e1

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a network connection. */
class ConnectivityChecker private constructor(private val connectivityManager: ConnectivityManager) {

    /**
     * With no active network, activeNetworkInfo is null, which reads as false.
     */
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true

    companion object {
        /**
         * Builds a new checker on each call.
         */
        @JvmStatic
        fun getInstance(context: Context) =
            ConnectivityChecker(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }
}
