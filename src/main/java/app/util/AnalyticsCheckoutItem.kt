/*
 * Describes one checkout line for Firebase Analytics and packs it into a Bundle keyed by the
 * standard item parameters.
 */
package app.util

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

data class AnalyticsCheckoutItem(
    val id: Int,
    val name: String,
    val brand: String = "examplebrand",
    val category: String = "event_ticket",
    val price: Double,
    val quantity: Int,
    val variant: String = "regular"
) {
    /**
     * Price times quantity, e.g. 25.0 × 3 gives 75.0; not put in the bundle.
     */
    val totalPrice
        get() = price * quantity
    
    fun getAsBundle(): Bundle {
        return Bundle().apply {
            // The id goes in as text because the item id parameter is a string.
            putString(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
            putDouble(FirebaseAnalytics.Param.PRICE, price)
            putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant)
        }
    }
}
