/*
 * Card entry form. It inflates four fields, validates them all together and builds a CreditCard
 * from the trimmed text. Call isValid before getCreditCard, which checks nothing itself.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

/** The fields of a credit card (number, holder's name, expiry MM/AA, CVV), each checked before the card is used. */
class CreditCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val numberLayout: TextInputLayout
    private val nameLayout: TextInputLayout
    private val expirationLayout: TextInputLayout
    private val cvvLayout: TextInputLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_credit_card, this, true)
        numberLayout = requireViewById(R.id.credit_card_view_number)
        nameLayout = requireViewById(R.id.credit_card_view_name)
        expirationLayout = requireViewById(R.id.credit_card_view_expiration)
        cvvLayout = requireViewById(R.id.credit_card_view_cvv)
    }

    /**
     * Throws if a layout has no edit text; trimming stops surrounding spaces from failing checks.
     */
    private val TextInputLayout.text get() = editText!!.text.toString().trim()

    /** Marks each wrong field with its error; true when all are right. */
    fun isValid(): Boolean {
        // Separators are dropped, so "4111 1111 1111 1111" is checked as 16 digits.
        val digits = numberLayout.text.filter(Char::isDigit)
        // Accepts MMYY or MM/YY; for example, "07/27" gives month 07 and year 27.
        val expiration = Regex("(\\d{2})/?(\\d{2})").matchEntire(expirationLayout.text)
        val now = Calendar.getInstance()
        // Compares month counts. 07/27 gives 2027*12+7 = 24331, and July 2027 gives the same value
        // (Calendar months are 0-based, hence +1), so a card stays valid through its expiry month.
        val expired = expiration == null || expiration.groupValues[1].toInt() !in 1..12 ||
            (2000 + expiration.groupValues[2].toInt()) * 12 + expiration.groupValues[1].toInt() <
            now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
        val checks = listOf(
            numberLayout to (digits.length in 13..19 && luhn(digits)),
            nameLayout to nameLayout.text.isNotBlank(),
            expirationLayout to !expired,
            cvvLayout to Regex("\\d{3,4}").matches(cvvLayout.text),
        )
        // Each call sets or clears every field's error, so corrected fields lose old messages.
        checks.forEach { (layout, valid) -> layout.error = if (valid) null else context.getString(R.string.credit_card_view_invalid) }
        return checks.all { it.second }
    }

    fun getCreditCard(): CreditCard {
        val number = numberLayout.text.filter(Char::isDigit)
        // The brand comes from the digits alone, through CreditCardFlag's prefix matching.
        return CreditCard(number, expirationLayout.text, cvvLayout.text, nameLayout.text, CreditCardFlag.fromNumber(number))
    }

    /**
     * Luhn check: from the right, every second digit is doubled, with 9 subtracted when over 9.
     * For example, 79927398713 sums to 70, which ends in 0.
     */
    private fun luhn(digits: String) = digits.reversed().mapIndexed { i, c ->
        val d = c.digitToInt() * if (i % 2 == 1) 2 else 1
        if (d > 9) d - 9 else d
    }.sum() % 10 == 0
}
