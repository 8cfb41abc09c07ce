/*
 * A leading '+' or more than 11 digits keeps the digits as they are; 11 digits become 13 with 55
 * in front.
 */
package phone

/** A phone number as WhatsApp links take it: digits only, with Brazil's code (55) when it has none. */
class PhoneFormatter(private val phone: String) {
    fun format(): String {
        val digits = phone.filter(Char::isDigit)
        return if (phone.trim().startsWith("+") || digits.length > 11) digits else "55$digits"
    }
}
