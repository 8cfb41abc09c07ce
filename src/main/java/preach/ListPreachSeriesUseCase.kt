/*
 * Forwards a page of series, by limit and offset, to the repository; every filter defaults to
 * null, so callers name only the filters they need.
 */
package preach

import java.util.Date
import repositories.PreachRepository

class ListPreachSeriesUseCase(private val repository: PreachRepository) {
    /**
     * Named arguments keep each filter in its own slot, so two filters of the same type cannot
     * trade places if the repository's parameters are reordered.
     */
    operator fun invoke(
        limit: Int,
        offset: Int,
        isHighlighted: Boolean? = null,
        smallGroups: List<Int>? = null,
        recentPlayed: Boolean? = null,
        recentAdded: Boolean? = null,
        mostPopular: Boolean? = null,
        search: String? = null,
        categories: List<Int>? = null,
        hasAudio: Boolean? = null,
        hasVideo: Boolean? = null,
        hasText: Boolean? = null,
        yearMonth: Date? = null,
        thisMonth: Boolean? = null,
        thisWeek: Boolean? = null
    ) = repository.getPreachSeries(
        limit = limit,
        offset = offset,
        isHighlighted = isHighlighted,
        smallGroups = smallGroups,
        recentPlayed = recentPlayed,
        recentAdded = recentAdded,
        mostPopular = mostPopular,
        search = search,
        categories = categories,
        hasAudio = hasAudio,
        hasVideo = hasVideo,
        hasText = hasText,
        yearMonth = yearMonth,
        thisMonth = thisMonth,
        thisWeek = thisWeek
    )
}
