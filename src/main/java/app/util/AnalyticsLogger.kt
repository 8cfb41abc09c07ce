/*
 * Accumulates event parameters in one Bundle and sends them under an event name to Firebase
 * Analytics. The bundle is never cleared, so values put for one event remain for later logEvent
 * calls on the same instance unless overwritten.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import com.google.firebase.analytics.FirebaseAnalytics

open class AnalyticsLogger {
    val params = Bundle()
    
    fun putString(key: String, value: String) {
        params.putString(key, value)
    }
    
    fun putInt(key: String, value: Int) {
        params.putInt(key, value)
    }
    
    fun putDouble(key: String, value: Double) {
        params.putDouble(key, value)
    }
    
    fun putParcelableArray(key: String, value: Array<Parcelable>) {
        params.putParcelableArray(key, value)
    }
    
    fun logEvent(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
