/*
 * Holds the prayer form as LiveData that the pray dialog fills before sending. The request starts
 * unset and the research choice starts false.
 */
package br.com.velrerix.presentation.feeling.pages.pray

import androidx.lifecycle.MutableLiveData
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation

/** What the prayer form holds: the feeling it answers, the request typed and whether the church may reach out. */
class PrayerFormData(val feelingType: FeelingTypePresentation) {
    val prayerRequest = MutableLiveData<String>()
    val prayerInResearch = MutableLiveData(false)
}
