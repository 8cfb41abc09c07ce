/*
 * Looks up an address by CEP and lists countries and states, each inside safeApiCall. Every answer
 * is rewrapped as a PagedListResponse so the shared paged mappers can turn it into domain items.
 */
package br.com.velrerix.data.repository

import app.model.Address
import app.model.State
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.location.LocationRemoteDataSource
import br.com.velrerix.data.data_sources.location.LocationResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.util.safeApiCall
import mapper.Mapper
import paging.PagedListMapper
import repositories.LocationRepository

/** Countries and states come in one page of up to [PAGE_SIZE]. */
class LocationRepositoryImpl(
    private val remoteDataSource: LocationRemoteDataSource,
    private val placeListMapper: PagedListMapper<LocationResponse.Place, State>,
    private val cepMapper: Mapper<String, String>,
    private val addressListMapper: PagedListMapper<LocationResponse.Cep, Address>,
) : LocationRepository {
    override suspend fun getAddress(cep: String) = safeApiCall {
        // The raw cep passes through cepMapper before it reaches the data source.
        val response = remoteDataSource.getAddressFromCep(cepMapper.map(cep))
        // Only the first mapped address is kept. A CEP that returns no objects gives
        // Success(null), not an error.
        Result.Success(addressListMapper.map(PagedListResponse(response.meta, response.objects)).items.firstOrNull())
    }

    override suspend fun getCountries() = safeApiCall {
        // The offset is always 0 with a single page of PAGE_SIZE, so entries past the first 300
        // are not fetched.
        val response = remoteDataSource.getCountryList(0, PAGE_SIZE)
        Result.Success(placeListMapper.map(PagedListResponse(response.meta, response.objects)).items)
    }

    override suspend fun getStates() = safeApiCall {
        val response = remoteDataSource.getStateList(0, PAGE_SIZE)
        Result.Success(placeListMapper.map(PagedListResponse(response.meta, response.objects)).items)
    }

    private companion object {
        /**
         * Shared by countries and states, so changing it changes both lists.
         */
        const val PAGE_SIZE = 300
    }
}
