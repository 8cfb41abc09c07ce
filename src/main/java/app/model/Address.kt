/*
 * Postal address with names and URI references for city, state and country.
 */
package app.model

data class Address(
    val address: String,
    val city: String,
    val cityUri: String,
    val country: String,
    val countryUri: String,
    val neighborhood: String,
    val state: String,
    val stateUri: String,
    val uf: String,
    val zipCode: String,
)
