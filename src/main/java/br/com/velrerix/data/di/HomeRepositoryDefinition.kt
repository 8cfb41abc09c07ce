/*
 * Tells Koin how to build a HomeRepository. Each invoke pairs the resolved GeneralService with a
 * new HomeResponseMapper whose section mappers are created inline, except the two collection
 * mappers, which use the scope's PreachResponseToEntityMapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.HomeRepositoryImpl
import home.HomeBannerMapper
import home.HomeCategoryMapper
import home.HomeHighlightMapper
import home.HomeMenuMapper
import home.HomeResponseMapper
import home.HomeTopicMapper
import mapper.ItemListMapper
import mapper.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.PreachResponseToEntityMapper
import repository.HomeRepository

internal object HomeRepositoryDefinition : Function2<Scope, ParametersHolder, HomeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRepository {
        // PreachResponseToEntityMapper is requested twice: once wrapped in MapperWrapper for the
        // bold collection and once in ItemListMapper for the collection list. Whether both
        // wrappers share one instance depends on how that type is registered. Arguments to
        // HomeRepositoryImpl are positional, so their order must match its constructor.
        return HomeRepositoryImpl(
            scope.get<GeneralService>(),
            HomeResponseMapper(
                menuMapper = HomeMenuMapper(),
                topicMapper = ItemListMapper(HomeTopicMapper()),
                highlightMapper = ItemListMapper(HomeHighlightMapper()),
                homeCategoryMapper = ItemListMapper(HomeCategoryMapper()),
                boldCollectionMapper = MapperWrapper(scope.get<PreachResponseToEntityMapper>()),
                collectionMapper = ItemListMapper(scope.get<PreachResponseToEntityMapper>()),
                bannerMapper = ItemListMapper(HomeBannerMapper())
            )
        )
    }
}
