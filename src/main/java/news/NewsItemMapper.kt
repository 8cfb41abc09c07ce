/*
 * Maps a News model to the screens' NewsItem, turning a missing title and missing content into
 * empty text.
 */
package news

import br.com.velrerix.models.News
import mapping.Mapper

class NewsItemMapper : Mapper<News, NewsItem> {
    override fun map(input: News) = NewsItem(
        input.id, input.title.orEmpty(), input.subtitle, input.image, input.content.orEmpty(), input.smallGroups
    )
}
