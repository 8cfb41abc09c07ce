/*
 * Extension functions that fill and toggle views on the donation form. One copies the stored
 * session CPF into a text field. One shows the recurrence group only for a single combination of
 * inputs. One chooses the payment method label from the payment type.
 */
package br.com.velrerix.presentation.donation.options

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.donation.PaymentTypeUI

import app.util.UserSession

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setCpfText(fillCpf: Boolean) {
    if (fillCpf) {
        // The session is loaded from the context before the person is read. When fillCpf is false
        // or the CPF is null, the field keeps its current text.
        UserSession.load(context)
        val cpf = UserSession.instance.person?.cpf

        cpf?.let {
            editText?.setText(it)
        }
    }
}

fun Group.setRecurrenceVisibility(
    installments: Int, paymentTypeUI: PaymentTypeUI?, recurrencePeriod: RecurrencePeriod?
) {
    visibility = if (paymentTypeUI == null || recurrencePeriod == null) {
        View.GONE
    } else {
        // Example: 3 installments, CREDIT_CARD and UNIQUE show the group, while 1 installment or
        // any other type or period hides it.
        if (installments > 1 && (paymentTypeUI == PaymentTypeUI.CREDIT_CARD) && (recurrencePeriod == RecurrencePeriod.UNIQUE)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

fun TextView.setPaymentMethodLabel(paymentType: PaymentTypeUI?) {
    // Any other type, null included, gets the billet label.
    if (paymentType == PaymentTypeUI.CREDIT_CARD) {
        setText(context.getString(R.string.donation_type_credit_card_method))
    } else {
        setText(context.getString(R.string.donation_type_billet_method))
    }
}
