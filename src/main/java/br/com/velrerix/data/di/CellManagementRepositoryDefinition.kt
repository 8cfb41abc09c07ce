/*
 * Koin definition for the cell management repository. Two remote data sources get their services
 * from the scope, and ten mapper arguments are assembled inline. Three of those are paged mappers,
 * and each pairs a fresh PagingStrategy with an ItemListMapper around a different element mapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellDataMapper
import cell.CellDataMapperWrapper
import cell.CellDetailMapper
import cell.CellFilterMapper
import cell.CellItemWrapper
import cell.CellMeetingMapper
import cell.CellPagingMapper
import cell.CellPairMapper
import cell.CellResponseMapper
import cell.CellStatusMapper
import cell.CellStatusWrapper
import mapper.CreditCardRepositoryWrapper
import mapper.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paging.PagedListMapper
import paging.PagingStrategy

/**
 * The arguments are positional, so their order must match the CellManagementRepositoryImpl
 * constructor exactly. Several have similar mapper types, and two of them swapped could still
 * compile if their types line up. Each scope.get() resolves the type its data source constructor
 * expects. Identical chains, such as the CellFilterMapper one, are built twice as separate
 * instances rather than shared.
 */
val CellManagementRepositoryDefinition: (Scope, ParametersHolder) -> CellManagementRepository = { scope: Scope, _: ParametersHolder ->
    CellManagementRepositoryImpl(
        CellRemoteDataSourceImpl(scope.get()),
        CellMeetingRemoteDataSourceImpl(scope.get()),
        CellItemWrapper(ItemListMapper(CellResponseMapper())),
        CreditCardRepositoryWrapper(CellItemWrapper(ItemListMapper(CellResponseMapper()))),
        CellFilterMapper(CellDetailMapper(), CreditCardRepositoryWrapper(CellResponseMapper())),
        PagedListMapper(
            PagingStrategy(),
            ItemListMapper(CellFilterMapper(CellDetailMapper(), CreditCardRepositoryWrapper(CellResponseMapper())))
        ),
        CellDataMapperWrapper(CellDataMapper()),
        PagedListMapper(
            PagingStrategy(),
            ItemListMapper(CellDataMapperWrapper(CellDataMapper()))
        ),
        CellMeetingMapper(),
        CellPairMapper(),
        CellStatusWrapper(CellStatusMapper()),
        PagedListMapper(
            PagingStrategy(),
            ItemListMapper(CellPagingMapper())
        )
    )
}
