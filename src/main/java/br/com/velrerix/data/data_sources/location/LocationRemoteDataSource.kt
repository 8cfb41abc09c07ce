/*
 * Declares the location lookups and the shapes Gson decodes their answers into, mapping snake_case
 * keys through SerializedName. Each answer has a nullable Meta and a nullable objects list, so
 * callers must treat a missing list as empty. A CEP lookup also answers with a list rather than a
 * single address.
 */
package br.com.velrerix.data.data_sources.location

import br.com.velrerix.data.network.model.base.PagedListResponse
import com.google.gson.annotations.SerializedName

interface LocationRemoteDataSource {
    /**
     * cep travels as a String, so leading zeros and any formatting the caller includes are sent as
     * given.
     */
    suspend fun getAddressFromCep(cep: String): LocationResponse.CepResponse

    /**
     * Countries and states are paged by page number and page size, not by offset.
     */
    suspend fun getCountryList(page: Int, pageSize: Int): LocationResponse.CountryResponse

    suspend fun getStateList(page: Int, pageSize: Int): LocationResponse.StateResponse
}

/** What the backend answers about places: the addresses of a CEP, and pages of countries and of states. */
class LocationResponse {
    /** A country or a state. */
    data class Place(val id: Int, val name: String, @SerializedName("resource_uri") val resourceUri: String, val slug: String?)

    /** An address a CEP stands for, with its city, state and country. */
    data class Cep(
        val address: String?, val neighborhood: String?, val city: String?, @SerializedName("city_uri") val cityUri: String?,
        val state: String?, @SerializedName("state_uri") val stateUri: String?, val uf: String?, val country: String?,
        @SerializedName("country_uri") val countryUri: String?, @SerializedName("zip_code") val zipCode: String?,
    )

    /**
     * Meta may be absent, in which case the answer gives no page information.
     */
    data class CepResponse(val meta: PagedListResponse.Meta?, val objects: List<Cep>?)

    data class CountryResponse(val meta: PagedListResponse.Meta?, val objects: List<Place>?)

    data class StateResponse(val meta: PagedListResponse.Meta?, val objects: List<Place>?)
}
