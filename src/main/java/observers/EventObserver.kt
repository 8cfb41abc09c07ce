/*
 * LiveData hands its latest value to every new observer, as when a screen is recreated; onEvent
 * runs only when getContentIfNotHandled gives a group rather than null.
 */
package observers

import androidx.lifecycle.Observer
import br.com.velrerix.presentation.tertiarygroup.TertiaryGroupSearchUI
import event.TertiaryGroupSearchEvent

/** Passes each event's group on once, and not again when observed anew. */
class EventObserver(private val onEvent: (TertiaryGroupSearchUI) -> Unit) : Observer<TertiaryGroupSearchEvent> {
    override fun onChanged(value: TertiaryGroupSearchEvent) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
