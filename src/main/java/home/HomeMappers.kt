/*
 * Maps the home's network items to HomeContent and its menu to HomeHeader; the topic, highlight,
 * category and banner mappers all reuse HomeContentMapper unchanged.
 */
package home

import br.com.velrerix.data.network.model.home.HomeItemResponse
import br.com.velrerix.data.network.model.home.HomeMenuResponse
import br.com.velrerix.domain.model.home.menu.MenuActionType
import mapper.Mapper
import model.HomeContent
import model.HomeHeader
import java.util.Locale

/** The header; a home without one gets an empty header. */
class HomeMenuMapper : Mapper<HomeMenuResponse?, HomeHeader> {
    /**
     * A null menu gives a header with a null title and null content.
     */
    override fun map(input: HomeMenuResponse?) = HomeHeader(input?.title, input?.content)
}

/** A home item; an action the app doesn't know is left out, and the item opens its link. */
open class HomeContentMapper : Mapper<HomeItemResponse, HomeContent> {
    /**
     * The action matches a MenuActionType entry by name in any letter case; no match gives null,
     * and the url is kept either way.
     */
    override fun map(input: HomeItemResponse) = HomeContent(
        title = input.title,
        image = input.image,
        url = input.url,
        action = MenuActionType.entries.find { it.name.equals(input.action, ignoreCase = true) }
    )
}

/** The features of the home. */
class HomeTopicMapper : HomeContentMapper()

/**
 * Same mapping as HomeContentMapper, without an override.
 */
class HomeHighlightMapper : HomeContentMapper()

/** The contents of the home. */
class HomeCategoryMapper : HomeContentMapper()

/** The images of the home's banner. */
class HomeBannerMapper : HomeContentMapper()
