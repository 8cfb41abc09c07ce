/*
 * Looks up addresses by CEP and pages through countries and states. All three return the raw
 * Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.data_sources.location.LocationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The addresses of a CEP, the countries and the states of Brazil. */
interface LocationService {
    @GET("api/cep/{cep}/")
    suspend fun getAddressInfoFromCep(@Path("cep") cep: String): Response<LocationResponse.CepResponse>

    /**
     * page is sent as the offset parameter and size as limit; getStateList does the same.
     */
    @GET("api/country/")
    suspend fun getCountryList(@Query("offset") page: Int, @Query("limit") size: Int): Response<LocationResponse.CountryResponse>

    @GET("api/state/")
    suspend fun getStateList(@Query("offset") page: Int, @Query("limit") size: Int): Response<LocationResponse.StateResponse>
}
