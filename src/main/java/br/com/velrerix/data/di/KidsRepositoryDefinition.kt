package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.kids.KidsRemoteDataSourceImpl
import br.com.velrerix.data.repository.KidsRepositoryImpl
import kids.CompositeMapper
import kids.EntityMapper
import kids.KidsCheckInMapper
import kids.KidsDataMapper
import kids.KidsItemMapper
import kids.KidsLinkMapper
import kids.KidsListMapper
import kids.KidsMapper
import kids.KidsPageMapper
import kids.KidsReservationMapper
import kids.KidsResponseMapper
import kids.KidsSummaryMapper
import kids.MapperImpl
import kids.PairMapper
import kids.SimpleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.KidsRepository
import paging.PagedListMapper
import paging.PagingStrategy
import mapper.CreditCardRepositoryWrapper
import mapper.ItemListMapper
import mapper.MapperWrapper

/**
 * Every mapper except the paging wrappers resolves from the scope, so each named mapper type must
 * be registered in Koin before this runs, or resolution throws. KidsDataMapper is requested twice,
 * once inside the paged mapper and once directly, so both uses get whatever that registration
 * provides. Named arguments keep the many same-shaped mappers from being swapped silently if the
 * constructor order changes.
 */
val KidsRepositoryDefinition: (Scope, ParametersHolder) -> KidsRepository = { scope, _ ->
    KidsRepositoryImpl(
        kidsRemoteDataSource = KidsRemoteDataSourceImpl(kidsService = scope.get()),
        kidsResponsePagedMapper = PagedListMapper(
            pagedStrategy = PagingStrategy(),
            itemListMapper = ItemListMapper(
                scope.get<KidsDataMapper>()
            )
        ),
        kidsItemPagedMapper = PagedListMapper(
            pagedStrategy = PagingStrategy(),
            itemListMapper = ItemListMapper(
                scope.get<KidsItemMapper>()
            )
        ),
        kidsResponseMapper = MapperWrapper(scope.get<KidsResponseMapper>()),
        kidsDataMapper = scope.get<KidsDataMapper>(),
        kidsReservationMapper = MapperWrapper(scope.get<KidsReservationMapper>()),
        kidsPageMapper = MapperWrapper(scope.get<KidsPageMapper>()),
        kidsSummaryMapper = MapperWrapper(scope.get<KidsSummaryMapper>()),
        kidsListMapper = MapperWrapper(scope.get<KidsListMapper>()),
        kidsLinkMapper = CreditCardRepositoryWrapper(scope.get<KidsLinkMapper>()),
        kidsStatusMapper = scope.get<KidsMapper>(),
        kidsCheckInMapper = CreditCardRepositoryWrapper(scope.get<KidsCheckInMapper>()),
        kidsSimpleMapper = scope.get<SimpleMapper>(),
        kidsSimpleListMapper = PagedListMapper(
            pagedStrategy = PagingStrategy(),
            itemListMapper = ItemListMapper(
                scope.get<CompositeMapper>()
            )
        ),
        kidsStatusKidsListMapper = scope.get<MapperImpl>(),
        kidsLinkKidsItemPagedMapper = PagedListMapper(
            pagedStrategy = PagingStrategy(),
            itemListMapper = ItemListMapper(
                scope.get<PairMapper>()
            )
        ),
        kidsVolunteerListMapper = scope.get<EntityMapper>()
    )
}
