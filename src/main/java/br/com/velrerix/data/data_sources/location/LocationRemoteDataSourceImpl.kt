/*
 * Wraps the location service so that each call returns the decoded body of a successful response
 * and raises HttpException for any non-success status. It covers CEP address lookup and the paged
 * country and state lists.
 */
package br.com.velrerix.data.data_sources.location

import br.com.velrerix.data.network.service.LocationService
import retrofit2.HttpException

internal class LocationRemoteDataSourceImpl(private val service: LocationService) :
    LocationRemoteDataSource {

    override suspend fun getAddressFromCep(cep: String): LocationResponse.CepResponse {
        return service.getAddressInfoFromCep(cep).run {
            // A successful response with a null body throws NullPointerException from the !!
            // operator, not HttpException.
            if (isSuccessful) body()!! else throw HttpException(this)
        }
    }

    override suspend fun getCountryList(page: Int, pageSize: Int): LocationResponse.CountryResponse {
        return service.getCountryList(page, pageSize).run {
            if (isSuccessful) body()!! else throw HttpException(this)
        }
    }

    override suspend fun getStateList(page: Int, pageSize: Int): LocationResponse.StateResponse {
        return service.getStateList(page, pageSize).run {
            if (isSuccessful) body()!! else throw HttpException(this)
        }
    }
}
