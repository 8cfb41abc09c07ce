/*
 * Three step screens that share the activity's EventTicketPurchaseViewModel and move on only by
 * calling its navigate(). The ticket step edits amounts through the adapter and has the total
 * recomputed on each change. The info step builds one form per purchase ticket and binds each
 * field both ways to its ObservableField. The payment step lists the offered methods and saved
 * cards and starts the purchase. It then shows the purchase's result in place of those controls.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.ui

import br.com.velrerix.presentation.event.find
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.TicketPurchaseBinding
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.presentation.event.adapters.TicketListAdapter
import br.com.velrerix.presentation.event.addButton
import br.com.velrerix.presentation.event.addPayment
import br.com.velrerix.presentation.event.addText
import br.com.velrerix.presentation.event.errorBinding
import br.com.velrerix.presentation.event.model.EventTicketInfoField
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldChoiceModel
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldEnumChoiceModel
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseNavigationOptions
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import br.com.velrerix.presentation.event.showResource
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.paymentnew.fragments.addCreditCards
import br.com.velrerix.presentation.paymentnew.fragments.authenticateCardPayments
import common.RetryClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** First step: how many of each ticket type, and the total. */
class EventTicketPurchaseSelectTicketsFragment : Fragment(R.layout.event_ticket_purchase_select_tickets_fragment) {
    private val viewModel: EventTicketPurchaseViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every amount change from the adapter recomputes the total.
        val adapter = TicketListAdapter { viewModel.onTicketsChanged() }
        val list = view.find<RecyclerView>(R.id.event_ticket_purchase_tickets)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val error = errorBinding(view.find(R.id.event_ticket_purchase_error))
        viewModel.tickets.observe(viewLifecycleOwner) { resource ->
            showResource(resource, list, view.find(R.id.event_ticket_purchase_load), error, RetryClickListener(viewModel::load))
            // Items are replaced only on success; loading and error leave the old ones.
            if (resource.status == Status.SUCCESS) adapter.setItems(resource.data.orEmpty())
        }
        viewModel.total.observe(viewLifecycleOwner) { view.find<TextView>(R.id.event_ticket_purchase_total).text = it }
        view.find<View>(R.id.event_ticket_purchase_continue).setOnClickListener {
            // The view model ignores this while no ticket is picked.
            viewModel.navigate(EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT, null)
        }
    }
}

/** Second step: the questions about each ticket's holder, which the member's own data can answer once. */
class EventTicketPurchaseInfoFragment : Fragment() {
    private val viewModel: EventTicketPurchaseViewModel by activityViewModel()
    private lateinit var binding: TicketPurchaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.event_ticket_purchase_ticket_info_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding gets the view's lifecycle so its LiveData expressions stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Forms are read once here; navigate() rebuilds them before publishing this step, so they
        // are current when the fragment is created.
        viewModel.purchaseTickets.value.orEmpty().forEach { binding.ticketsContainer.addForm(it) }
    }

    private fun LinearLayout.addForm(ticket: EventTicketPurchaseModel) {
        addText("${ticket.formatOrder(context)} · ${ticket.entity.name}").setTypeface(null, android.graphics.Typeface.BOLD)
        val fill = addButton(R.string.event_ticket_purchase_use_my_data) { ticket.fillUserData() }
        // Each form's button follows the shared canFillUserData and shows only while that form can
        // still take the member's data.
        viewModel.canFillUserData.observe(viewLifecycleOwner) { fill.visibility = if (ticket.isUserDataFillable()) View.VISIBLE else View.GONE }
        ticket.fields.orEmpty().forEach { addView(fieldView(it)) }
    }

    private fun fieldView(field: EventTicketInfoField): View {
        // Required fields are marked with an asterisk.
        val label = field.entity.label + if (field.entity.required) " *" else ""
        if (field is EventTicketInfoFieldChoiceModel) return RadioGroup(context).apply {
            addText(label)
            // Radio ids are index + 1 so none is 0; the listener maps them back with id - 1 and
            // ignores the -1 a cleared group reports.
            field.choices.forEachIndexed { index, choice -> addView(RadioButton(context).apply { id = index + 1; text = choice }) }
            setOnCheckedChangeListener { _, id -> if (id > 0) field.setChoice(id - 1) }
            // A value set from elsewhere, such as filling with the member's data, checks the
            // matching button.
            field.value.onChange { check(field.choices.indexOf(it) + 1) }
        }
        return EditText(context).apply {
            hint = label
            inputType = when (field.type) {
                EventTicketInfoFieldEnumChoiceModel.EMAIL -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
                // CPF and phone fields get the phone keyboard.
                EventTicketInfoFieldEnumChoiceModel.CPF, EventTicketInfoFieldEnumChoiceModel.PHONE -> InputType.TYPE_CLASS_PHONE
                EventTicketInfoFieldEnumChoiceModel.DATE -> InputType.TYPE_CLASS_DATETIME
                else -> InputType.TYPE_CLASS_TEXT
            }
            setText(field.value.get())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Each edit goes to the handler for the field's type, which sets the field's
                // value.
                override fun afterTextChanged(s: Editable) = when (field.type) {
                    EventTicketInfoFieldEnumChoiceModel.CPF -> field.onCpfChanged(s.toString())
                    EventTicketInfoFieldEnumChoiceModel.EMAIL -> field.onEmailChanged(s.toString())
                    EventTicketInfoFieldEnumChoiceModel.PHONE -> field.onPhoneChanged(s.toString())
                    else -> field.onTextChanged(s.toString())
                }
            })
            // Only a value that differs from the text is written back, so an edit that sets the
            // same value stops here instead of looping through the watcher.
            field.value.onChange { if (text.toString() != it.orEmpty()) setText(it) }
        }
    }

    /**
     * Wraps the property callback so the action receives the field's new value.
     */
    private fun ObservableField<String>.onChange(action: (String?) -> Unit) = addOnPropertyChangedCallback(
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = action(get())
        }
    )
}

/** Last step: how to pay, the purchase, and then how to pay it (billet, PIX) or that it is done. */
class EventTicketPurchasePaymentFragment : Fragment(R.layout.event_ticket_purchase_payment_fragment) {
    private val viewModel: EventTicketPurchaseViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The total is read once, since nothing on this step changes it.
        view.find<TextView>(R.id.event_ticket_purchase_payment_total).text = viewModel.total.value
        val methods = view.find<RadioGroup>(R.id.event_ticket_purchase_payment_methods)
        val cards = view.find<RadioGroup>(R.id.event_ticket_purchase_payment_cards)
        // Cards show only while credit card is the chosen method; this runs at start and after
        // each method click.
        val showCards = { cards.visibility = if (viewModel.paymentMethod == PaymentMethod.CREDIT_CARD) View.VISIBLE else View.GONE }
        viewModel.paymentMethods.value.orEmpty().forEach { method ->
            methods.addView(RadioButton(context).apply {
                // Ids are ordinal + 1, so none is 0.
                id = method.ordinal + 1
                setText(method.textResource)
                isChecked = method == viewModel.paymentMethod
                setOnClickListener { viewModel.paymentMethod = method; showCards() }
            })
        }
        // The picked card is stored on the view model, where buying reads it.
        cards.addCreditCards(viewModel.getCreditCards()) { viewModel.card = it }
        showCards()
        // Challenges published in threeDSecure are run from here, and their outcome goes back to
        // onThreeDSecureResult.
        authenticateCardPayments(viewModel.threeDSecure, viewModel::onThreeDSecureResult)
        val buy = view.find<View>(R.id.event_ticket_purchase_buy)
        buy.setOnClickListener { viewModel.navigate(EventTicketPurchaseNavigationOptions.BUY_TICKETS, null) }
        val result = view.find<LinearLayout>(R.id.event_ticket_purchase_result)
        viewModel.transaction.observe(viewLifecycleOwner) { resource ->
            view.find<View>(R.id.event_ticket_purchase_load).visibility =
                if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
            // Enabled only after an error so the member can try again; off while loading and after
            // success, and left as laid out before any transaction exists.
            buy.isEnabled = resource.status == Status.ERROR
            if (resource.status == Status.ERROR) {
                ToastUtils.show(requireContext(), resource.message ?: getString(R.string.event_ticket_purchase_error))
            }
            // Only a transaction with data turns the screen into its result; an error keeps the
            // controls.
            val transaction = resource.data ?: return@observe
            methods.visibility = View.GONE
            cards.visibility = View.GONE
            buy.visibility = View.GONE
            result.removeAllViews()
            result.addText(getString(R.string.event_ticket_purchase_done))
            result.addPayment(transaction)
            // Copying the payment's code shows a toast.
            transaction.digitsCopied.observe(viewLifecycleOwner) { ToastUtils.show(requireContext(), getString(R.string.event_transaction_code_copied)) }
            result.addButton(R.string.event_ticket_purchase_see_tickets) {
                // BACK leaves with the open-transactions result, since the transaction succeeded.
                viewModel.navigate(EventTicketPurchaseNavigationOptions.BACK, null)
            }
        }
    }
}
