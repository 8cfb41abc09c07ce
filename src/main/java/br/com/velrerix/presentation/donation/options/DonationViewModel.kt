/*
 * Holds the donation form's choices for observers: a payment summary, a recurrence period that
 * starts at UNIQUE, and a payment type that stays empty until selectPaymentType is called.
 */
package br.com.velrerix.presentation.donation.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.presentation.donation.PaymentTypeUI

class DonationViewModel : ViewModel() {
    val summary = MutableLiveData<PaymentSummary>()
    val recurrencePeriod = MutableLiveData(RecurrencePeriod.UNIQUE)
    val paymentType = MutableLiveData<PaymentTypeUI>()

    fun selectPaymentType(type: PaymentTypeUI) {
        paymentType.value = type
    }

    data class PaymentSummary(val title: String, val value: Double, val installments: Int)
}
