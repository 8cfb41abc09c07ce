/*
 * Holds the whole purchase as LiveData shared by the activity and the three step fragments. That
 * state covers the event and its ticket types, the chosen amounts and total, one info form per
 * ticket, the payment methods and the transaction. navigate() is the only gate between steps: it
 * checks the step's precondition, prepares what the next step reads and only then publishes the
 * option. Buying sends every ticket with its answers. A card purchase that meets a 3-D Secure
 * challenge keeps the bought transaction until onThreeDSecureResult checks its payment.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.date.DateTimeValue
import app.payment.model.PaymentRequest
import app.util.UserSession
import app.util.AnalyticsCheckoutItem
import app.util.AnalyticsLogger
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.paymentnew.PaymentData
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentThreeDSecureAuthenticationStatus
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.event.model.EventTicketInfoField
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel
import br.com.velrerix.presentation.event.model.EventTransactionModel
import br.com.velrerix.presentation.event.model.TicketModel
import br.com.velrerix.presentation.event.model.toResource
import br.com.velrerix.presentation.event.pages.ticket_purchase.ui.TicketPurchaseStep
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel.ThreeDSecureRequest
import com.google.firebase.analytics.FirebaseAnalytics
import creditcard.CreditCardMapper
import donation.CardRepository
import entity.Event
import events.EmptyUseCase
import events.EventAttendanceUseCase
import events.EventCheckoutUseCase
import form.UseMyInformation
import gateway.CreditCardGateway
import k7.UserSessionStore
import kotlinx.coroutines.launch
import r5.EventTransaction
import r5.EventTransactionInput
import r5.EventTransactionTicket
import resource.Resource

/**
 * Buying tickets for the event chosen on its detail: pick the ticket types (select tickets), answer about each
 * holder (info), choose how to pay (payment) and buy; a step with an unanswered required question does not go on.
 * A card purchase is paid with a saved card as a donation's is: 3-D Secure, then the payment's status from the backend.
 */
class EventTicketPurchaseViewModel(
    private val eventCheckoutUseCase: EventCheckoutUseCase,
    private val eventAttendanceUseCase: EventAttendanceUseCase,
    private val userUseCase: UserSessionStore,
    private val emptyUseCase: EmptyUseCase,
    private val creditCardUseCase: CardRepository,
    private val donationPaymentRepository: CardRepository,
    private val application: Application,
) : ViewModel() {
    /**
     * The total as display text, set only by onTicketsChanged.
     */
    val total = MutableLiveData<String>()
    /**
     * The last option let through by navigate(), with its data; the activity swaps fragments from
     * it.
     */
    val navigation = MutableLiveData<Pair<EventTicketPurchaseNavigationOptions, Any?>>()
    val step = MutableLiveData(TicketPurchaseStep.SELECT_TICKETS)
    val tickets = MutableLiveData<Resource<List<TicketModel>>>()
    /**
     * One form per ticket bought, rebuilt by buildPurchaseTickets only when the picked amounts
     * change.
     */
    val purchaseTickets = MutableLiveData<List<EventTicketPurchaseModel>>(emptyList())
    val paymentMethods = MutableLiveData<List<PaymentMethod>>(emptyList())
    /**
     * The same LiveData and UseMyInformation go to every form and are reset together whenever the
     * forms are rebuilt.
     */
    val canFillUserData = MutableLiveData(true)
    val transaction = MutableLiveData<Resource<EventTransactionModel>>()
    /**
     * Picked on the payment step, or preset there when exactly one method is offered.
     */
    var paymentMethod: PaymentMethod? = null
    var card: CreditCard? = null
    val threeDSecure = MutableLiveData<ThreeDSecureRequest?>()
    /**
     * The bought transaction that is waiting for its 3-D Secure result.
     */
    private var purchase: EventTransaction? = null

    private val useMyInformation = UseMyInformation()
    private var event: Event? = null
    /**
     * The (ticket type id, amount) pairs the current forms were built for.
     */
    private var selection: List<Pair<Int, Int>> = emptyList()

    fun load() {
        // With no event chosen nothing loads, and tickets stays unset.
        val eventId = eventCheckoutUseCase.selectedEventId ?: return
        tickets.value = Resource.loading()
        viewModelScope.launch {
            val eventResult = eventCheckoutUseCase.getEvent(eventId)
            // The event is kept for its limit date, payment methods, id and title; if fetching it
            // fails it stays null.
            event = (eventResult as? Result.Success)?.data
            // An event error becomes the tickets' error without fetching ticket types; otherwise
            // each type is wrapped with the event's limit date.
            tickets.value = if (eventResult is Result.Error) eventResult.toResource { emptyList() } else {
                eventAttendanceUseCase.getTickets(eventId).toResource { types ->
                    types.map { TicketModel(it, event?.limitDate?.let(::DateTimeValue)) }
                }
            }
            // The total is refreshed once the tickets arrive, showing zero before anything is
            // picked.
            onTicketsChanged()
        }
    }

    fun getCreditCards() = creditCardUseCase.getCreditCards(UserSession.getInstance().user?.id?.toLong())

    /**
     * Ticket types with a positive amount; a null amount counts as 0.
     */
    private fun selected() = tickets.value?.data.orEmpty().filter { (it.amount.value ?: 0) > 0 }

    /**
     * Types without a price are skipped, and the sum of price times amount takes the first price's
     * currency: 2 × 10.0 and 1 × 5.0 give 25.0; with no priced pick the total is null.
     */
    private fun totalValue(): Money? = selected().mapNotNull { ticket -> ticket.entity.price?.let { it to (ticket.amount.value ?: 0) } }
        .let { prices -> prices.firstOrNull()?.first?.let { Money(prices.sumOf { (price, amount) -> price.value * amount }, it.currency) } }

    fun onTicketsChanged() {
        // With no priced pick, zero is shown in the currency that Money.parse gives for null.
        total.value = (totalValue() ?: Money(0.0, Money.parse(null))).toString()
    }

    fun navigate(option: EventTicketPurchaseNavigationOptions, data: Any?) {
        when (option) {
            EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT -> step.value = TicketPurchaseStep.SELECT_TICKETS
            EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT -> {
                // With no ticket picked nothing is published, and the step stays.
                if (selected().isEmpty()) return
                buildPurchaseTickets()
                step.value = TicketPurchaseStep.INFO
            }
            EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT -> {
                // Every form must pass hasAllFieldsFilled; otherwise only the validation error is
                // published and the step stays on info.
                if (!purchaseTickets.value.orEmpty().all(EventTicketPurchaseModel::hasAllFieldsFilled)) {
                    navigation.value = EventTicketPurchaseNavigationOptions.VALIDATION_ERROR to null
                    return
                }
                // A free or null total offers only FREE; otherwise the event's methods are
                // offered, with unknown values dropped.
                paymentMethods.value = if (totalValue()?.isFree() != false) listOf(PaymentMethod.FREE)
                else event?.paymentMethods.orEmpty().map(PaymentMethod::fromValue).filter { it != PaymentMethod.UNKNOWN }
                // A single offered method is chosen at once; with several, none is chosen until
                // the member picks.
                paymentMethod = paymentMethods.value?.singleOrNull()
                step.value = TicketPurchaseStep.PAYMENT
            }
            // BUY_TICKETS is published only when a purchase was actually started.
            EventTicketPurchaseNavigationOptions.BUY_TICKETS -> if (!buyTickets()) return
            else -> Unit
        }
        navigation.value = option to data
    }

    /** One form a ticket, in the order of the ticket types; the answers stay while the picked tickets stay the same. */
    private fun buildPurchaseTickets() {
        val picked = selected().map { it.entity.id to (it.amount.value ?: 0) }
        // Comparing with the last selection keeps the answers when the member goes back and
        // returns with the same picks; any change to the picks discards every form.
        if (picked == selection) return
        selection = picked
        canFillUserData.value = true
        useMyInformation.index = 0
        // Each type repeats by its amount: 2 of A and 1 of B give the forms A, A, B with indexes 0
        // to 2.
        val forms = selected().flatMap { type -> List(type.amount.value ?: 0) { type } }
        purchaseTickets.value = forms.mapIndexed { index, type ->
            EventTicketPurchaseModel(
                type.entity, type.limitDate, index, useMyInformation,
                type.entity.fields.map(EventTicketInfoField::create), canFillUserData
            ).apply {
                // itemOrder counts from 1 out of itemTotal, so the second of those forms is 2 of
                // 3.
                itemOrder = index + 1
                itemTotal = forms.size
            }
        }
    }

    /** Buys with the chosen payment method; false while none is chosen or a purchase is on its way. */
    private fun buyTickets(): Boolean {
        val method = paymentMethod ?: return false
        val eventId = event?.id ?: return false
        // False leaves the step as it is: without a method, without the loaded event, when logged
        // out, or while a purchase is loading, so a repeated tap never buys twice.
        if (!userUseCase.isLoggedIn() || transaction.value?.status == br.com.velrerix.presentation.model.Status.LOADING) return false
        // A card counts only when paying by card.
        val chosenCard = card.takeIf { method == PaymentMethod.CREDIT_CARD }
        if (method == PaymentMethod.CREDIT_CARD && chosenCard == null) {
            // The missing card is reported as the transaction's error, which also keeps the buy
            // button enabled on the payment step.
            transaction.value = Resource.error(application.getString(R.string.payment_choose_card))
            return false
        }
        // Only a card purchase builds a PaymentRequest; it is reused for the 3-D Secure request
        // below.
        val request = chosenCard?.let {
            PaymentRequest(method.value, totalValue()!!, event?.title, null, CreditCardMapper(CreditCardGateway()).toCardEntity(it),
                it.expirationMonth.toIntOrNull(), false, 1)
        }
        // Each form becomes one ticket with its answers, in the forms' order; the card goes in
        // only as its brand and last digits.
        val input = EventTransactionInput(
            id = eventId,
            tickets = purchaseTickets.value.orEmpty().map { ticket ->
                EventTransactionTicket(ticket.entity.id, ticket.fields.orEmpty().map(EventTicketInfoField::toAdditionalInfo))
            },
            paymentData = PaymentData(method, request?.run { "card_${brand}_$lastDigits" })
        )
        // Loading is set before launching, so a second tap is refused by the check above.
        transaction.value = Resource.loading()
        viewModelScope.launch {
            val result = eventCheckoutUseCase.buy(input)
            val bought = (result as? Result.Success)?.data
            val authentication = bought?.threeDSecure
            // A card purchase that comes back unpaid with a challenge waits: the transaction stays
            // loading and the challenge is published instead of a result.
            if (request != null && authentication != null && !bought.payment.isPaid()) {
                purchase = bought
                threeDSecure.value = ThreeDSecureRequest(authentication, request)
                return@launch
            }
            // The purchase is logged only when the buy call succeeded, while the Resource follows
            // the result either way.
            bought?.let { logPurchase(it.id) }
            transaction.value = result.toResource(::EventTransactionModel)
        }
        return true
    }

    /**
     * After the card's 3-D Secure: the purchase is paid once the backend says so, else the member is told it was
     * refused, or that it could not be completed when its status could not be checked.
     */
    fun onThreeDSecureResult(status: PaymentThreeDSecureAuthenticationStatus) {
        // Cleared first so the same challenge is not run again.
        threeDSecure.value = null
        // Without a waiting purchase the result is ignored.
        val bought = purchase ?: return
        viewModelScope.launch {
            // A failed authentication skips the status check and ends as refused.
            val payment = if (status != PaymentThreeDSecureAuthenticationStatus.SUCCESS) null
            else try {
                donationPaymentRepository.getThreeDSecurePaymentStatus(bought.id.toLong())
            } catch (e: Exception) {
                transaction.value = Resource.error(application.getString(R.string.payment_error))
                return@launch
            }
            if (payment?.isPaid() == true) {
                logPurchase(bought.id)
                // The success carries the waiting transaction with the checked payment in place of
                // its old one.
                transaction.value = Resource.success(EventTransactionModel(bought.copy(payment = payment)))
            } else transaction.value = Resource.error(application.getString(R.string.payment_refused))
        }
    }

    private fun logPurchase(transactionId: Int) {
        // Items come from the current picks, with a missing price or amount as 0; the logged value
        // is the sum of their totalPrice.
        val items = selected().map {
            AnalyticsCheckoutItem(id = it.entity.id, name = it.entity.name, price = it.entity.price?.value ?: 0.0, quantity = it.amount.value ?: 0)
        }
        AnalyticsLogger().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId.toString())
            putDouble(FirebaseAnalytics.Param.VALUE, items.sumOf { it.totalPrice })
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.map { it.getAsBundle() as Parcelable }.toTypedArray())
        }.logEvent(application, FirebaseAnalytics.Event.PURCHASE)
    }
}
