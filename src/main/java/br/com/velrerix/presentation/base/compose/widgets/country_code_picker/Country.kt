/*
 * Country data for the phone picker: a fixed list, the default preference string built from it,
 * and a lookup of a stored number's country by dial-code prefix.
 */
package br.com.velrerix.presentation.base.compose.widgets.country_code_picker

/** A country: its ISO code ("BR"), the dial code of its phones ("55") and its name. */
data class Country(val code: String, val dialCode: String, val name: String)

object CountryNameFormatter {
    val defaultCountry = Country("BR", "55", "Brasil")

    /**
     * The order sets getDefault's "br,pt,us,ar,py,uy". countryOf takes the longest dial code the
     * number starts with, so "351912…" gives Portugal.
     */
    private val countries = listOf(
        defaultCountry,
        Country("PT", "351", "Portugal"),
        Country("US", "1", "Estados Unidos"),
        Country("AR", "54", "Argentina"),
        Country("PY", "595", "Paraguai"),
        Country("UY", "598", "Uruguai"),
    )

    /** The countries the picker offers first, as its preference ("br,pt,..."). */
    fun getDefault(): String = countries.joinToString(",") { it.code.lowercase() }

    /** The country of a number stored with its country code; Brazil when none matches. */
    fun countryOf(phone: String): Country =
        countries.filter { phone.startsWith(it.dialCode) }.maxByOrNull { it.dialCode.length } ?: defaultCountry
}
