package br.com.velrerix.models

import app.model.City
import app.model.State
import com.google.gson.annotations.SerializedName

/** Where a member lives: a Brazilian address has a city and a state; one abroad has them as free text. */
data class Location(
    @SerializedName("full_address") val fullAddress: String? = null,
    val id: Int? = null,
    val address: String? = null,
    @SerializedName("address_number") val addressNumber: Int? = null,
    @SerializedName("address_complement") val addressComplement: String? = null,
    val neighborhood: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("resource_uri") val resourceUri: String? = null,
    val city: City? = null,
    val state: State? = null,
    val country: State? = null,
    @SerializedName("international_city") val internationalCity: String? = null,
    @SerializedName("international_state") val internationalState: String? = null,
    @SerializedName("international_zip_code") val internationalZipCode: String? = null
)
