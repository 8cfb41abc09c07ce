package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** A place picked in the address search, resolved by the backend into the parts of an address. */
data class PlaceGoogle(
    val address: String? = null,
    @SerializedName("address_number")
    val addressNumber: String? = null,
    @SerializedName("address_complement")
    val addressComplement: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    /** The state's abbreviation (UF), for a Brazilian address. */
    val uf: String? = null,
    val state: String? = null,
    @SerializedName("zip_code")
    val zipCode: String? = null,
    @SerializedName("city_uri")
    val cityUri: String? = null,
    @SerializedName("state_uri")
    val stateUri: String? = null,
    @SerializedName("country_uri")
    val countryUri: String? = null
)
