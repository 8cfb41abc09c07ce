/*
 * Holds two visibility values, both GONE at first, which ProfileHomeActivity copies onto its
 * pending-alteration and admin-observation views.
 */
package br.com.velrerix.presentation.profile.home.page

import android.view.View
import androidx.lifecycle.MutableLiveData

/** Whether the profile screen shows the church's pending alterations, and its note to the member. */
class AlterationState {
    val pendingAlterationVisibility = MutableLiveData(View.GONE)
    val adminObservationVisibility = MutableLiveData(View.GONE)
}
