/*
 * Wraps a chosen group so that getContentIfNotHandled returns it on the first call and null on
 * every later call.
 */
package event

import br.com.velrerix.presentation.tertiarygroup.TertiaryGroupSearchUI

/** A group chosen in the list, handled once. */
class TertiaryGroupSearchEvent(private val group: TertiaryGroupSearchUI) {
    private var handled = false

    fun getContentIfNotHandled(): TertiaryGroupSearchUI? = group.takeUnless { handled }?.also { handled = true }
}
