// Stand-in for Google Places (compat) autocomplete, which no reachable registry serves: the picker is asked for with
// an intent carrying the filter, and answers with the id of the place picked, or an error status.
package com.google.android.libraries.places.compat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.compat.AutocompleteFilter
import com.google.android.libraries.places.compat.Place

object PlaceAutocomplete {
    const val MODE_FULLSCREEN = 1
    const val MODE_OVERLAY = 2
    const val RESULT_ERROR = 2

    const val ACTION = "com.google.android.libraries.places.compat.AUTOCOMPLETE"
    const val EXTRA_MODE = "mode"
    const val EXTRA_TYPE_FILTER = "type_filter"
    const val EXTRA_COUNTRY = "country"
    const val EXTRA_PLACE_ID = "place_id"
    const val EXTRA_STATUS_MESSAGE = "status_message"

    class IntentBuilder(private val mode: Int) {
        private var filter: AutocompleteFilter? = null

        fun setFilter(filter: AutocompleteFilter?) = apply { this.filter = filter }

        /**
         * Never throws the declared Play services errors in this stub, unlike Places, which does
         * when Google Play services are missing or need repair; the intent goes to this app's own
         * package.
         */
        @Throws(GooglePlayServicesRepairableException::class, GooglePlayServicesNotAvailableException::class)
        fun build(activity: Activity): Intent = Intent(ACTION).setPackage(activity.packageName)
            .putExtra(EXTRA_MODE, mode)
            .putExtra(EXTRA_TYPE_FILTER, filter?.typeFilter ?: AutocompleteFilter.TYPE_FILTER_NONE)
            .putExtra(EXTRA_COUNTRY, filter?.country)
    }

    @JvmStatic
    fun getPlace(context: Context, data: Intent): Place = Place(data.getStringExtra(EXTRA_PLACE_ID)!!)

    @JvmStatic
    fun getStatus(context: Context, data: Intent): Status = Status(RESULT_ERROR, data.getStringExtra(EXTRA_STATUS_MESSAGE))
}
