/*
 * Two suspend contracts for transmissions. One covers the home: the live flag, the LiveHome, and a
 * PagedList of Live items read by a PageMeta. The other covers one transmission: its LiveDetail by
 * id, and the reactions set on it.
 */
package repositories

import app.live.usecase.CountItemUI
import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.base.PagedList
import live.Live
import live.LiveDetail
import live.LiveHome

/** The church's lives: whether one is on now, the channels, and the past transmissions after a page. */
interface HomeRepository2 {
    suspend fun getHome(): Boolean

    suspend fun getLiveHome(): LiveHome

    suspend fun getReactions(pageMeta: PageMeta): PagedList<Live>
}

/** A transmission with its reactions, and the reactions a member gives it. */
interface LiveReactionRepository {
    suspend fun fetchLive(id: Long): LiveDetail

    suspend fun setLiveReactions(liveId: Long, reactions: List<CountItemUI>): LiveDetail
}
