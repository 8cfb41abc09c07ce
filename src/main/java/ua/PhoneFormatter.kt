package ua

import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.CountryNameFormatter

/** Phone numbers as stored, with the country's code first, e.g. "5511987654321". */
object PhoneFormatter {
    /** Only the digits. */
    fun stripPhone(phone: String): String = phone.filter(Char::isDigit)

    /** The number without its country code, as the phone field holds it. */
    fun format(phone: String): String =
        stripPhone(phone).let { it.removePrefix(CountryNameFormatter.countryOf(it).dialCode) }
}
