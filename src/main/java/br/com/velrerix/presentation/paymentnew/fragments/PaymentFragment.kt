/*
 * Draws the donation payment in one container whose children are swapped each time the view
 * model's step changes. show clears the container and the references to the value binding and
 * error text, then inflates the step's screen. The valueError and paymentError observers therefore
 * write only into views on screen and skip otherwise. Input goes back to the view model as calls
 * (defineValue, pay) or fields (method, card, recurrence). Card payments wait on the 3-D Secure
 * dialog, whose result returns through onThreeDSecureResult.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.binding.ticket.DonationValueBinding
import app.payment.model.PaymentOption
import app.threedsecure.ThreeDSecureDialogFragment
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentThreeDSecureAuthenticationStatus
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents
import br.com.velrerix.presentation.donation.options.info.showEnterValueError
import br.com.velrerix.presentation.donation.options.info.showOverMaximumError
import br.com.velrerix.presentation.donation.options.info.showUnderMinimumError
import br.com.velrerix.presentation.paymentnew.model.PaymentStep
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.RecurrenceDay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The payment of a donation of one type: its amount, then how it is paid, then what is left to do. */
class PaymentFragment : Fragment() {
    /**
     * Read lazily from the arguments newInstance sets; requireArguments throws if the fragment was
     * built without them.
     */
    private val donationType by lazy { requireArguments().getSerializable(ARG_DONATION_TYPE) as DonationType }
    /**
     * On first access the view model gets a payment option built from the donation type, plus the
     * type's id, name and limits.
     */
    private val viewModel: PaymentViewModel by viewModel {
        val type = donationType
        parametersOf(
            PaymentOption(
                type.id, "api/donation/type/${type.id}/", false, type.billet, 0, type.creditCard, type.pix,
                type.installments, true, Money(0.0, Money.parse(null)), isRecurrenceEnabled = true, showPixWarning = false
            ),
            PaymentArgs(type.id, type.name, type.minValue, type.maxValue)
        )
    }
    /**
     * Set in onCreateView before any step is shown; every screen is inflated into it.
     */
    private lateinit var content: ViewGroup
    /**
     * These point at the views of the current step only, and are null on any other step.
     */
    private var valueBinding: DonationValueBinding? = null
    private var errorText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = inflater.inflate(R.layout.paymentnew_payment_fragment, container, false) as ViewGroup
        // LiveData hands the current step to a new observer, so a recreated view rebuilds
        // whichever step the view model is on.
        viewModel.step.observe(viewLifecycleOwner, ::show)
        viewModel.valueError.observe(viewLifecycleOwner) { error ->
            val binding = valueBinding ?: return@observe
            when (error) {
                PaymentViewModel.ValueError.OVER_MAXIMUM -> binding.showOverMaximumError(viewModel.maxValue.toString())
                PaymentViewModel.ValueError.UNDER_MINIMUM -> binding.showUnderMinimumError()
                PaymentViewModel.ValueError.EMPTY -> binding.showEnterValueError()
                // A null error clears the field's error, as after a valid amount.
                null -> binding.valueLayout.error = null
            }
        }
        // Shows the message, or hides the text when it is null; while no form is shown errorText
        // is null and nothing changes.
        viewModel.paymentError.observe(viewLifecycleOwner) { message ->
            errorText?.text = message
            errorText?.visibility = if (message == null) View.GONE else View.VISIBLE
        }
        // Shows 3-D Secure dialogs as the view model asks for them and reports their result to
        // onThreeDSecureResult.
        authenticateCardPayments(viewModel.threeDSecure, viewModel::onThreeDSecureResult)
        return content
    }

    private fun show(step: PaymentStep) {
        // The previous step's views and references are dropped first, so no observer writes into a
        // detached screen.
        content.removeAllViews()
        valueBinding = null
        errorText = null
        when (step) {
            PaymentStep.DEFINE_VALUE -> showValue()
            PaymentStep.CHOOSE_PAYMENT_FORM -> showPaymentForm()
            PaymentStep.BILLET_SUCCESS_PAYMENT ->
                showSuccess(R.layout.paymentnew_billet_success_fragment, DonationSuccessUIComponents.BILLET, viewModel.payment?.digits)
            PaymentStep.PIX_SUCCESS_PAYMENT ->
                showSuccess(R.layout.paymentnew_pix_success_fragment, DonationSuccessUIComponents.PIX, viewModel.payment?.pixCode)
            PaymentStep.CREDIT_CARD_SUCCESS_PAYMENT ->
                showSuccess(R.layout.paymentnew_credit_card_success_fragment, DonationSuccessUIComponents.CREDIT_CARD, null)
            else -> layoutInflater.inflate(R.layout.paymentnew_loading_fragment, content, true)
        }
    }

    private fun showValue() {
        val binding = DonationValueBinding.inflate(layoutInflater, content, true)
        binding.titleText.text = donationType.name
        // On a valid amount, defineValue moves the step on and this screen is replaced; otherwise
        // the valueError observer marks the field.
        binding.nextButton.setOnClickListener { viewModel.defineValue(binding.valueEditText.text.toString()) }
        valueBinding = binding
    }

    private fun showPaymentForm() {
        val form = layoutInflater.inflate(R.layout.paymentnew_payment_core_fragment, content, true)
        form.requireViewById<TextView>(R.id.payment_core_txt_summary).text =
            getString(R.string.payment_summary, donationType.name, viewModel.value.toString())
        val cards = form.requireViewById<RadioGroup>(R.id.payment_core_rgp_cards)
        // Picking a saved card stores it in the view model, which pay requires for a card payment.
        cards.addCreditCards(viewModel.getCreditCards()) { viewModel.card = it }
        val methods = mapOf(
            PaymentMethod.BILLET to R.id.payment_core_rbt_billet, PaymentMethod.PIX to R.id.payment_core_rbt_pix,
            PaymentMethod.CREDIT_CARD to R.id.payment_core_rbt_credit_card
        )
        // Each method button is shown only when the type takes that method. It starts checked if
        // it is the current method; the check is set before the listener, so rebuilding the form
        // calls nothing back.
        methods.forEach { (method, id) ->
            val button = form.requireViewById<RadioButton>(id)
            button.visibility = if (method in viewModel.methods()) View.VISIBLE else View.GONE
            button.isChecked = method == viewModel.method
            button.setOnCheckedChangeListener { _, checked ->
                if (!checked) return@setOnCheckedChangeListener
                viewModel.method = method
                // The saved cards appear only while the card method is chosen.
                cards.visibility = if (method == PaymentMethod.CREDIT_CARD) View.VISIBLE else View.GONE
            }
        }
        cards.visibility = if (viewModel.method == PaymentMethod.CREDIT_CARD) View.VISIBLE else View.GONE
        val days = form.requireViewById<RadioGroup>(R.id.payment_core_rgp_day)
        RecurrenceDay.values().forEach { day ->
            days.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = day.strValue
                isChecked = day == viewModel.recurrenceDay
                // The listener is set after isChecked, so restoring the chosen day does not set it
                // again.
                setOnCheckedChangeListener { _, checked -> if (checked) viewModel.recurrenceDay = day }
            })
        }
        val recurrences = form.requireViewById<RadioGroup>(R.id.payment_core_rgp_recurrence)
        // isRecurrenceEnabled is true in the option this fragment creates, so the recurrence
        // choice is always shown here.
        recurrences.visibility = if (viewModel.isRecurrenceEnabled()) View.VISIBLE else View.GONE
        form.requireViewById<RadioButton>(R.id.payment_core_rbt_monthly).isChecked = viewModel.recurrence == Recurrence.MONTHLY
        days.visibility = if (viewModel.recurrence == Recurrence.MONTHLY) View.VISIBLE else View.GONE
        recurrences.setOnCheckedChangeListener { _, checkedId ->
            viewModel.recurrence = if (checkedId == R.id.payment_core_rbt_monthly) Recurrence.MONTHLY else Recurrence.UNIQUE
            days.visibility = if (viewModel.recurrence == Recurrence.MONTHLY) View.VISIBLE else View.GONE
        }
        errorText = form.requireViewById(R.id.payment_core_txt_error)
        // An error the view model already holds is shown on the rebuilt form.
        viewModel.paymentError.value?.let { errorText?.text = it; errorText?.visibility = View.VISIBLE }
        form.requireViewById<Button>(R.id.payment_core_btn_pay).setOnClickListener { viewModel.pay() }
    }

    private fun showSuccess(layout: Int, texts: DonationSuccessUIComponents, code: String?) {
        val page = layoutInflater.inflate(layout, content, true)
        page.requireViewById<TextView>(R.id.payment_success_txt_title).setText(texts.titleResource)
        page.requireViewById<TextView>(R.id.payment_success_txt_subtitle).setText(texts.subtitleResource)
        page.requireViewById<TextView>(R.id.payment_success_txt_code).text = code
        val action = page.requireViewById<Button>(R.id.payment_success_btn_action)
        action.setText(texts.mainActionResource)
        action.setOnClickListener {
            // Without a code, as after a card payment, the button leaves by popping the back
            // stack. With a code, it copies the code to the clipboard, labelled with the type's
            // name.
            if (code == null) return@setOnClickListener parentFragmentManager.popBackStack()
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(donationType.name, code))
        }
    }

    companion object {
        private const val ARG_DONATION_TYPE = "donation_type"

        /**
         * The donation type is stored in the arguments under the key that donationType reads.
         */
        fun newInstance(donationType: DonationType) =
            PaymentFragment().apply { arguments = bundleOf(ARG_DONATION_TYPE to donationType) }
    }
}

/** The member's saved cards to choose from, as a card payment offers them. */
fun RadioGroup.addCreditCards(cards: List<CreditCard>, pick: (CreditCard) -> Unit) = cards.forEach { card ->
    addView(RadioButton(context).apply {
        id = View.generateViewId()
        // Labels each card with its flag's name and last digits.
        text = "${card.flag.name} •••• ${card.lastDigits}"
        setOnCheckedChangeListener { _, checked -> if (checked) pick(card) }
    })
}

/** Shows the 3-D Secure authentication a card payment asks for, and hands its result on. */
fun Fragment.authenticateCardPayments(
    requests: LiveData<PaymentViewModel.ThreeDSecureRequest?>, onResult: (PaymentThreeDSecureAuthenticationStatus) -> Unit
) {
    // A request that arrives while a dialog with this tag is already shown is ignored, as when
    // LiveData redelivers it after the view is recreated.
    requests.observe(viewLifecycleOwner) { authentication ->
        if (authentication == null || childFragmentManager.findFragmentByTag("three_d_secure") != null) return@observe
        ThreeDSecureDialogFragment.newInstance(authentication.params, authentication.request).show(childFragmentManager, "three_d_secure")
    }
    // The dialog's result must carry the name of a status constant under this key; it is turned
    // back into the status and handed on.
    childFragmentManager.setFragmentResultListener("THREE_D_SECURE_RESULT_KEY", viewLifecycleOwner) { _, result ->
        onResult(PaymentThreeDSecureAuthenticationStatus.valueOf(result.getString("THREE_D_SECURE_RESULT")!!))
    }
}
