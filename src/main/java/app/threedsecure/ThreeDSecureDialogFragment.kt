/*
 * Confirms a card payment with 3-D Secure authentication inside a dialog and reports the outcome
 * to the host as a fragment result. newInstance packs the keys and card data into arguments, and
 * onCreate loads them, or the saved state, into fields. onCreateView sets up the payment launcher
 * and the authentication settings, then starts the confirmation at once. The launcher callback
 * maps the outcome to a status name, posts it and dismisses the dialog. onSaveInstanceState writes
 * the fields back under the same keys, so a recreated fragment restores them through
 * readArguments.
 */
package app.threedsecure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.payment.model.CardEntity
import app.payment.model.ThreeDSecureParams
import app.payment.model.PaymentRequest
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.paymentnew.PaymentThreeDSecureAuthenticationStatus
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult

class ThreeDSecureDialogFragment : DialogFragment() {

    companion object Factory {

        /**
         * Each value is stored under one of the keys that readArguments reads back into the fields
         * below.
         */
        fun newInstance(threeDSecure: ThreeDSecureParams, paymentData: PaymentRequest): ThreeDSecureDialogFragment {
            return ThreeDSecureDialogFragment().apply {
                arguments = bundleOf(
                    PUBLISHABLE_KEY_PARAM to threeDSecure.publishableKey,
                    ACCOUNT_ID_KEY_PARAM to threeDSecure.accountId,
                    CLIENT_SECRET_PARAM to threeDSecure.clientSecret,
                    CARD_NUMBER_PARAM to paymentData.brand,
                    CARD_CVV_PARAM to paymentData.lastDigits,
                    CARD_EXPIRY_MONTH_PARAM to paymentData.expirationMonth,
                    CARD_EXPIRY_YEAR_PARAM to paymentData.expirationYear,
                )
            }
        }

        /**
         * Each key serves both the arguments bundle and the saved-state bundle.
         */
        private const val PUBLISHABLE_KEY_PARAM = "PUBLISHABLE_KEY_PARAM"
        private const val ACCOUNT_ID_KEY_PARAM = "ACCOUNT_ID_KEY_PARAM"
        private const val CLIENT_SECRET_PARAM = "CLIENT_SECRET_PARAM"
        private const val CARD_NUMBER_PARAM = "CARD_NUMBER_PARAM"
        private const val CARD_CVV_PARAM = "CARD_CVV_PARAM"
        private const val CARD_EXPIRY_MONTH_PARAM = "CARD_EXPIRY_MONTH_PARAM"
        private const val CARD_EXPIRY_YEAR_PARAM = "CARD_EXPIRY_YEAR_PARAM"
    }

    /**
     * Set by readArguments during onCreate and read by onCreateView and onSaveInstanceState;
     * reading one before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var publishableKey: String
    private lateinit var accountId: String
    private lateinit var clientSecret: String
    private lateinit var creditCard: CardEntity

    private lateinit var paymentLauncher: PaymentLauncher

    private fun initPaymentLauncher() {
        // Sets the process-wide Stripe configuration with the same key and account that the
        // launcher is given below.
        PaymentConfiguration.init(
            requireContext(),
            publishableKey,
            accountId,
        )

        // The callback hands the final outcome of a confirmation to finishWithResult.
        paymentLauncher = PaymentLauncher.create(
            this,
            publishableKey,
            accountId,
            callback = { paymentResult -> finishWithResult(paymentResult) }
        )
    }

    private fun configure3ds2Ui() {
        val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
            .build()

        // This global authentication setting applies to later confirmations, so onCreateView runs
        // it before confirmPayment.
        PaymentAuthConfig.init(
            PaymentAuthConfig.Builder()
                .set3ds2Config(
                    PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(6)
                        .setUiCustomization(uiCustomization)
                        .build()
                )
                .build()
        )
    }

    private fun readArguments(bundle: Bundle?) {
        // The saved state takes precedence over the arguments; when neither exists nothing is
        // assigned and the fields stay unset.
        val data = bundle ?: arguments ?: return
        with (data) {
            // Missing strings default to "" and missing ints to 0 rather than throwing.
            publishableKey = getString(PUBLISHABLE_KEY_PARAM, "")
            accountId = getString(ACCOUNT_ID_KEY_PARAM, "")
            clientSecret = getString(CLIENT_SECRET_PARAM, "")

            val cardBrand = getString(CARD_NUMBER_PARAM, "")
            val expirationYear = getInt(CARD_EXPIRY_MONTH_PARAM, 0)
            val installmentCount = getInt(CARD_EXPIRY_YEAR_PARAM, 0)
            val lastDigits = getString(CARD_CVV_PARAM, "")

            // The card name is always the literal "NO_CARD_NAME"; the other four fields come from
            // the bundle.
            creditCard = CardEntity(
                name = "NO_CARD_NAME",
                number = cardBrand,
                expiryMonth = expirationYear,
                expiryYear = installmentCount,
                cvc = lastDigits
            )
        }
    }

    private fun finishWithResult(result: PaymentResult) {
        // Completed maps to SUCCESS and Failed to FAILURE; any other result, such as a
        // cancellation, maps to CANCEL.
        val paymentStatus = when (result) {
            is PaymentResult.Completed -> PaymentThreeDSecureAuthenticationStatus.SUCCESS
            is PaymentResult.Failed -> PaymentThreeDSecureAuthenticationStatus.FAILURE
            else -> PaymentThreeDSecureAuthenticationStatus.CANCEL
        }
        // Sends the enum name, e.g. "SUCCESS", under a fixed request key; a listener registered
        // for that key on the same FragmentManager receives it.
        setFragmentResult("THREE_D_SECURE_RESULT_KEY", bundleOf("THREE_D_SECURE_RESULT" to paymentStatus.name))
        // Allowing state loss lets the dialog close even when the result arrives after the host
        // has saved its state.
        dismissAllowingStateLoss()
    }

    private fun confirmPayment() {
        // The stored card details become payment method parameters, which are confirmed against
        // the intent identified by clientSecret in a single step; the outcome arrives later
        // through the launcher callback.
        val params = PaymentMethodCreateParams.create(
            card = PaymentMethodCreateParams.Card.Builder()
                .setNumber(creditCard.number)
                .setExpiryMonth(creditCard.expiryMonth)
                .setExpiryYear(creditCard.expiryYear)
                .setCvc(creditCard.cvc)
                .build()
        )

        val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
            paymentMethodCreateParams = params,
            clientSecret = clientSecret,
        )

        paymentLauncher.confirm(confirmParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the saved state lets readArguments prefer it over the original arguments after
        // recreation.
        readArguments(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.three_d_secure_launcher_dialog, container, false)

        // The launcher and authentication settings must exist before confirmPayment, and a
        // confirmation starts on each call to onCreateView.
        initPaymentLauncher()
        configure3ds2Ui()
        confirmPayment()

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            // Keys match readArguments, so a restore rebuilds the same fields; for example,
            // expiryMonth goes back under the month key it was read from.
            putString(PUBLISHABLE_KEY_PARAM, publishableKey)
            putString(ACCOUNT_ID_KEY_PARAM, accountId)
            putString(CLIENT_SECRET_PARAM, clientSecret)
            putString(CARD_NUMBER_PARAM, creditCard.number)
            putInt(CARD_EXPIRY_MONTH_PARAM, creditCard.expiryMonth)
            putInt(CARD_EXPIRY_YEAR_PARAM, creditCard.expiryYear)
            putString(CARD_CVV_PARAM, creditCard.cvc)
        }
    }
}
