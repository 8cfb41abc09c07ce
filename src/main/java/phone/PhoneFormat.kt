/*
 * mask matches the country code in any letter case; maxLength counts the '#' digits of that mask.
 */
package phone

import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.Country

/** How each country's phone numbers are written, without the country code; '#' is a digit. */
object PhoneFormat {
    fun mask(country: Country): String = when (country.code.uppercase()) {
        "BR" -> "(##) #####-####"
        "US" -> "(###) ###-####"
        "PT" -> "### ### ###"
        else -> "###############"
    }

    /**
     * BR gives 11, US 10, PT 9, and any other country 15.
     */
    fun maxLength(country: Country): Int = mask(country).count { it == '#' }
}
