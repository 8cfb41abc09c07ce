/*
 * Koin definition that builds a LocationRepositoryImpl whose only scope-resolved value is the
 * remote data source's argument. Every mapper is constructed directly, so each invocation gets new
 * mapper instances.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.location.LocationRemoteDataSourceImpl
import br.com.velrerix.data.repository.LocationRepositoryImpl
import locationmapping.LocationAddressMapper
import locationmapping.LocationRequestMapper
import locationmapping.LocationResponseMapper
import mapping.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.LocationRepository
import paging.PagedListMapper
import paging.PagingStrategy

internal object LocationRepositoryDefinition : (Scope, ParametersHolder) -> LocationRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationRepository {
        // The two PagedListMapper arguments differ only in the mapper inside ItemListMapper,
        // response versus address, and each has its own PagingStrategy. They are passed
        // positionally, second and fourth, so their order must follow the constructor.
        return LocationRepositoryImpl(
            LocationRemoteDataSourceImpl(scope.get()),
            PagedListMapper(PagingStrategy(), ItemListMapper(LocationResponseMapper())),
            LocationRequestMapper(),
            PagedListMapper(PagingStrategy(), ItemListMapper(LocationAddressMapper())),
        )
    }
}
