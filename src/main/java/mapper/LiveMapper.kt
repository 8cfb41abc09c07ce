/*
 * Turns a channel into its row on the live home, with its status text taken from string resources.
 */
package mapper

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.live.LiveChannelUI
import live.LiveChannel

/** A channel as the live home shows it, its status in the app's words ([resources]). */
class LiveMapper(private val resources: Mapper<Int?, String?>) : Mapper<LiveChannel, LiveChannelUI> {
    override fun map(input: LiveChannel): LiveChannelUI {
        // A transmission counts only when isLive is true. A past transmission on the channel
        // leaves id, title and url null and shows the off status.
        val live = input.live?.takeIf { it.isLive }
        // A null text from resources becomes empty.
        val status = resources.map(if (live != null) R.string.live_on_now else R.string.live_off_now).orEmpty()
        return LiveChannelUI(input.id, input.name, status, live?.id, live?.title, live?.url)
    }
}
