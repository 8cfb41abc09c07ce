package live

import app.live.usecase.CountItemUI
import br.com.velrerix.domain.model.base.PagedList

/** A transmission: on now, or past with its recording at [url]. */
data class Live(val id: Long, val title: String, val url: String?, val isLive: Boolean, val startDate: String?)

/** A channel of the church and its transmission on now, if any. */
data class LiveChannel(val id: Long, val name: String, val live: Live?)

/** The live home: the channels, and the past transmissions page by page. */
data class LiveHome(val channels: List<LiveChannel>, val transmissions: PagedList<Live>)

/** A transmission with the reactions the members gave it, counted. */
data class LiveDetail(val live: Live?, val reactions: List<CountItemUI>)
