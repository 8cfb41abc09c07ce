/*
 * Maps the live backend responses into the live models, and one model back into a request. The
 * small mappers each handle one transmission, channel or reaction. The composite mappers receive
 * their list and nullable mappers through the constructor. LiveReactionMapper builds the live home
 * from a channel list mapper and a paged transmissions mapper. LiveReactionEntityMapper builds a
 * transmission's detail from a nullable live mapper and a reaction list mapper.
 * LiveReactionSourceMapper goes the other way, turning a counted reaction into the request that
 * sends it.
 */
package live

import app.live.usecase.CountItemUI
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.live.LiveChannelResponse
import br.com.velrerix.data.network.model.live.LiveCheckResponse
import br.com.velrerix.data.network.model.live.LiveReactionItemRequest
import br.com.velrerix.data.network.model.live.LiveReactionItemResponse
import br.com.velrerix.data.network.model.live.LiveReactionPageResponse
import br.com.velrerix.data.network.model.live.LiveResponse
import mapper.Mapper

class LiveSourceMapper : Mapper<LiveResponse, Live> {
    /**
     * A missing title becomes empty text, while url and startDate stay null when absent.
     */
    override fun map(input: LiveResponse) = Live(input.id, input.title.orEmpty(), input.url, input.live, input.startDate)
}

/** A channel, with the transmission it has on now mapped by [liveMapper]. */
class LiveItemWrapper(private val liveMapper: Mapper<LiveResponse?, Live?>) : Mapper<LiveChannelResponse, LiveChannel> {
    /**
     * input.live goes to the nullable mapper as it is, so a channel with nothing on gets a null
     * live.
     */
    override fun map(input: LiveChannelResponse) = LiveChannel(input.id, input.name.orEmpty(), liveMapper.map(input.live))
}

/** The live home: its channels with [liveReactionMapper], its past transmissions with [liveSourceMapper]. */
class LiveReactionMapper(
    private val liveReactionMapper: Mapper<List<LiveChannelResponse>, List<LiveChannel>>,
    private val liveSourceMapper: Mapper<PagedListResponse<List<LiveResponse>>, br.com.velrerix.domain.model.base.PagedList<Live>>,
) : Mapper<LiveCheckResponse, LiveHome> {
    /**
     * Missing channels map as an empty list, and missing transmissions as a PagedListResponse
     * built with its defaults, so the home always has both parts.
     */
    override fun map(input: LiveCheckResponse) = LiveHome(
        liveReactionMapper.map(input.channels.orEmpty()),
        liveSourceMapper.map(input.transmissions ?: PagedListResponse()),
    )
}

/** Whether some channel has a transmission on now. */
class LiveDataMapper : Mapper<LiveCheckResponse, Boolean> {
    /**
     * Returns true as soon as one channel's transmission has live exactly true. No channels, or
     * only null flags, give false.
     */
    override fun map(input: LiveCheckResponse) = input.channels.orEmpty().any { it.live?.live == true }
}

class LiveReactionItemMapper : Mapper<LiveReactionItemResponse, CountItemUI> {
    /**
     * A reaction without a name gets empty text, and its id and count pass through unchanged.
     */
    override fun map(input: LiveReactionItemResponse) = CountItemUI(input.id, input.name.orEmpty(), input.count)
}

class LiveReactionSourceMapper : Mapper<CountItemUI, LiveReactionItemRequest> {
    /**
     * Only the id and the count reach the request; the name is dropped.
     */
    override fun map(input: CountItemUI) = LiveReactionItemRequest(input.id, input.count)
}

/** A transmission ([liveMapper]) with its reactions counted ([reactionsMapper]). */
class LiveReactionEntityMapper(
    private val reactionsMapper: Mapper<List<LiveReactionItemResponse>, List<CountItemUI>>,
    private val liveMapper: Mapper<LiveResponse?, Live?>,
) : Mapper<LiveReactionPageResponse, LiveDetail> {
    /**
     * Missing reactions become an empty list, while a missing transmission stays null in the
     * detail.
     */
    override fun map(input: LiveReactionPageResponse) =
        LiveDetail(liveMapper.map(input.live), reactionsMapper.map(input.reactions.orEmpty()))
}
