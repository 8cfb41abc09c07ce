/*
 * selected starts false and, being LiveData, lets a bound row redraw when it changes.
 */
package option

import androidx.lifecycle.MutableLiveData
import settingsmodel.DeleteAccountReason

/** A reason for deleting the account, as the list shows it, and whether the member selected it. */
class ReasonOption(val reason: DeleteAccountReason) {
    val selected = MutableLiveData(false)
}
