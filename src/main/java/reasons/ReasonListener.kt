/*
 * The adapter calls it with the row's option on each click.
 */
package reasons

import option.ReasonOption

interface ReasonListener {
    fun onOptionClicked(option: ReasonOption)
}
