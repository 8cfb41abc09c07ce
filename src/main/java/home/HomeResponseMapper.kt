/*
 * Builds HomeData from a HomeResponse using seven injected mappers, one per section. Sections are
 * mapped independently, so one mapper's output never affects another. The radios are passed
 * through unchanged.
 */
package home

import br.com.velrerix.data.network.model.home.HomeItemResponse
import br.com.velrerix.data.network.model.home.HomeMenuResponse
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.preach.PreachResponse
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.home.pro.Highlight
import br.com.velrerix.presentation.home.pro.ImageSlider
import mapper.Mapper
import model.HomeContent
import model.HomeData
import model.HomeHeader

/**
 * The home page as the app shows it: topics are its features, categories its contents, and the bold
 * preach comes before the collection in the last preaches. An empty banner or highlight is absent.
 */
class HomeResponseMapper(
    private val menuMapper: Mapper<HomeMenuResponse?, HomeHeader>,
    private val topicMapper: Mapper<List<HomeItemResponse>, List<HomeContent>>,
    private val highlightMapper: Mapper<List<HomeItemResponse>, List<HomeContent>>,
    private val homeCategoryMapper: Mapper<List<HomeItemResponse>, List<HomeContent>>,
    private val boldCollectionMapper: Mapper<PreachResponse?, Preach?>,
    private val collectionMapper: Mapper<List<PreachResponse>, List<Preach>>,
    private val bannerMapper: Mapper<List<HomeItemResponse>, List<HomeContent>>
) : Mapper<HomeResponse, HomeData> {
    /**
     * Mapping is attempted for every section, but a banner or highlight list that comes out empty
     * leaves the field null instead of an empty State. If the bold collection maps to null,
     * listOfNotNull drops it; otherwise a bold preach plus three collection preaches gives four
     * items, with the bold one first.
     */
    override fun map(input: HomeResponse) = HomeData(
        header = menuMapper.map(input.menu),
        banner = bannerMapper.map(input.banners).takeIf { it.isNotEmpty() }?.let { ImageSlider.State(it) },
        highlight = highlightMapper.map(input.highlights).takeIf { it.isNotEmpty() }?.let { Highlight.State(it) },
        contents = homeCategoryMapper.map(input.categories),
        features = topicMapper.map(input.topics),
        lastPreaches = listOfNotNull(boldCollectionMapper.map(input.boldCollection)) + collectionMapper.map(input.collection),
        radios = input.radios
    )
}
