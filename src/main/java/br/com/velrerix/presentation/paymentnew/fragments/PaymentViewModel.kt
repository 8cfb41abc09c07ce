/*
 * Holds the payment's state across its steps. defineValue checks and stores the amount, the
 * fragment sets method, card and recurrence, and pay builds a PaymentRequest and donates through
 * the card repository. The outcome either picks a success step, asks for 3-D Secure, or fails back
 * to the form. onThreeDSecureResult then checks the payment by the stored donation's id.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.model.PaymentOption
import app.payment.model.PaymentRequest
import app.payment.model.ThreeDSecureParams
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.util.ErrorParser
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentThreeDSecureAuthenticationStatus
import br.com.velrerix.domain.usecase.user.UserUseCase
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.paymentnew.model.PaymentStep
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.RecurrenceDay
import creditcard.CreditCardMapper
import donation.CardRepository
import donation.DonationPreferences
import kotlinx.coroutines.launch
import retrofit2.HttpException
import wrapper.CreditCardRepositoryWrapper

/**
 * A donation's payment, step by step: the amount (within the type's least and most), then the method (billet,
 * PIX or a saved card), once or each month on a day; a card payment goes through 3-D Secure before it counts.
 */
class PaymentViewModel(
    private val paymentOption: PaymentOption,
    private val paymentArgs: PaymentArgs,
    private val cardRepository: CardRepository,
    private val userUseCase: UserUseCase,
    private val donationPreferences: DonationPreferences,
    private val creditCardRepositoryWrapper: CreditCardRepositoryWrapper<CreditCardMapper>,
    application: Application,
) : AndroidViewModel(application) {
    enum class ValueError { OVER_MAXIMUM, UNDER_MINIMUM, EMPTY }

    /** A card payment waiting for the payer's 3-D Secure authentication. */
    class ThreeDSecureRequest(val params: ThreeDSecureParams, val request: PaymentRequest)

    val step = MutableLiveData(PaymentStep.DEFINE_VALUE)
    val valueError = MutableLiveData<ValueError?>()
    val paymentError = MutableLiveData<String?>()
    /**
     * Non-null while a card payment waits for authentication; cleared when the result comes back.
     */
    val threeDSecure = MutableLiveData<ThreeDSecureRequest?>()
    var value: Money? = null
        private set
    /**
     * The last donation made. Its digits or PIX code are shown on success, and its id is checked
     * after 3-D Secure.
     */
    var payment: DonationPayment? = null
        private set
    /**
     * The method saved from the last payment if this type still takes it, else the first method
     * the type takes. It is null when the type takes none, and then pay does nothing.
     */
    var method = donationPreferences.lastMethod.takeIf { it in methods() } ?: methods().firstOrNull()
    var recurrence = Recurrence.UNIQUE
    var recurrenceDay = RecurrenceDay.FIRST
    var card: CreditCard? = null

    val maxValue get() = Money(paymentArgs.maxValue, paymentOption.price.currency)

    /** The methods the donation type takes. */
    fun methods() = listOfNotNull(
        PaymentMethod.BILLET.takeIf { paymentOption.boleto }, PaymentMethod.PIX.takeIf { paymentOption.pixAvailable },
        PaymentMethod.CREDIT_CARD.takeIf { paymentOption.creditCard }
    )

    fun isRecurrenceEnabled() = paymentOption.isRecurrenceEnabled

    fun defineValue(text: String) {
        // A comma is the decimal separator, with dots for thousands before it; without one, a dot is the decimal separator.
        val typed = text.trim()
        // "1.234,56" loses its dot and becomes 1234.56; "10.5" stays 10.5; text that is not a
        // number gives null.
        val amount = (if (',' in typed) typed.replace(".", "").replace(',', '.') else typed).toDoubleOrNull()
        valueError.value = when {
            amount == null || amount <= 0.0 -> ValueError.EMPTY
            amount < paymentArgs.minValue -> ValueError.UNDER_MINIMUM
            // A maximum of 0 sets no upper limit, so with a least of 5 and a most of 0, an amount
            // of 1000 passes.
            paymentArgs.maxValue > 0 && amount > paymentArgs.maxValue -> ValueError.OVER_MAXIMUM
            else -> null
        }
        if (valueError.value != null) return
        value = Money(amount!!, paymentOption.price.currency)
        step.value = PaymentStep.CHOOSE_PAYMENT_FORM
    }

    fun getCreditCards(): List<CreditCard> = cardRepository.getCreditCards(userUseCase.getUser()?.id?.toLong())

    fun pay() {
        val amount = value ?: return
        val chosen = method ?: return
        val chosenCard = card
        // A card payment with no saved card chosen stops with a message before anything is sent.
        if (chosen == PaymentMethod.CREDIT_CARD && chosenCard == null) {
            paymentError.value = getApplication<Application>().getString(R.string.payment_choose_card)
            return
        }
        val request = if (chosen == PaymentMethod.CREDIT_CARD) PaymentRequest(
            chosen.value, amount, paymentArgs.title, null, creditCardRepositoryWrapper.value.toCardEntity(chosenCard!!),
            chosenCard.expirationMonth.toIntOrNull(), false, paymentOption.installments
        ) else PaymentRequest(chosen.value, amount, paymentArgs.title, null, null, null, null, null, null, null, paymentOption.installments)
        // The method is remembered before the request, so it is the default next time whether or
        // not the payment succeeds.
        donationPreferences.lastMethod = chosen
        paymentError.value = null
        // The fragment shows its loading screen until a result or a failure changes the step.
        step.value = PaymentStep.LOADING_PAYMENT_ON_SCREEN
        viewModelScope.launch {
            try {
                val done = cardRepository.donate(
                    paymentArgs.donationTypeId, request, recurrence, recurrenceDay.takeIf { recurrence == Recurrence.MONTHLY }
                )
                payment = done
                val authentication = done.threeDSecure
                // Checks run in order: PIX, billet, a paid card payment, then a pending 3-D Secure
                // authentication; anything else is refused.
                when {
                    done.payment.isPix() -> step.value = PaymentStep.PIX_SUCCESS_PAYMENT
                    done.payment.isBilletPayment() -> step.value = PaymentStep.BILLET_SUCCESS_PAYMENT
                    done.payment.isPaid() -> step.value = PaymentStep.CREDIT_CARD_SUCCESS_PAYMENT
                    // The step stays on loading while the dialog asks for authentication.
                    authentication != null -> threeDSecure.value = ThreeDSecureRequest(authentication, request)
                    else -> fail(getApplication<Application>().getString(R.string.payment_refused))
                }
            } catch (e: HttpException) {
                // The message comes from the error response; a null one falls back to the generic
                // error in fail.
                fail(ErrorParser.parse(e.response()!!, getApplication<Application>().getString(R.string.payment_error)).error?.message)
            } catch (e: Exception) {
                fail(null)
            }
        }
    }

    fun onThreeDSecureResult(status: PaymentThreeDSecureAuthenticationStatus) {
        // Cleared first, so the dialog is not asked for again when the view is recreated.
        threeDSecure.value = null
        val id = payment?.id ?: return
        val refused = getApplication<Application>().getString(R.string.payment_refused)
        // Any status but SUCCESS ends as refused without asking the server.
        if (status != PaymentThreeDSecureAuthenticationStatus.SUCCESS) return fail(refused)
        viewModelScope.launch {
            val paid = try {
                // The payment counts only if the server reports it paid after authentication; a
                // failed query gives the generic error.
                cardRepository.getThreeDSecurePaymentStatus(id).isPaid()
            } catch (e: Exception) {
                return@launch fail(null)
            }
            if (paid) step.value = PaymentStep.CREDIT_CARD_SUCCESS_PAYMENT else fail(refused)
        }
    }

    private fun fail(message: String?) {
        // The step is set before the message, so the form is rebuilt with its error text in place
        // when the error observer writes it.
        step.value = PaymentStep.CHOOSE_PAYMENT_FORM
        paymentError.value = message ?: getApplication<Application>().getString(R.string.payment_error)
    }
}
