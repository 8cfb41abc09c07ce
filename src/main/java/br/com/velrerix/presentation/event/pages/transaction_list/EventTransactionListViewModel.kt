/*
 * Holds the purchase list as a Resource LiveData, loaded once when the view model is created and
 * again on retry, and it holds the ticket currently open in detail. load posts loading first and
 * then replaces it with the repository result mapped into EventTransactionModel. selectTicket
 * records the chosen ticket, pushes a fresh EventTicketModel into that list model, and fetches the
 * ticket's holder answers into it.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.presentation.event.model.EventTicketModel
import br.com.velrerix.presentation.event.model.EventTransactionListModel
import br.com.velrerix.presentation.event.model.EventTransactionModel
import br.com.velrerix.presentation.event.model.toResource
import common.RetryClickListener
import events.EventExportUseCase
import events.EventPaymentRepository
import events.EventStatsUseCase
import kotlinx.coroutines.launch
import resource.Resource

/** The member's purchases and their tickets; a ticket opened in detail loads what was answered about its holder. */
class EventTransactionListViewModel(
    private val statsUseCase: EventStatsUseCase,
    private val paymentRepository: EventPaymentRepository,
    private val eventExportUseCase: EventExportUseCase
) : ViewModel(), RetryClickListener {
    val transactions = MutableLiveData<Resource<List<EventTransactionModel>>>()

    /** The ticket the detail dialog shows. */
    var selectedTicket: EventTransactionListModel? = null

    /**
     * Because loading starts here, the request fires when the activity first gets the view model.
     * It does not fire again on rotation, since the view model outlives configuration changes.
     */
    init {
        load()
    }

    fun load() {
        transactions.value = Resource.loading()
        viewModelScope.launch { transactions.value = paymentRepository.getTransactions().toResource { it.map(::EventTransactionModel) } }
    }

    override fun onRetryClick() = load()

    fun selectTicket(model: EventTransactionListModel) {
        selectedTicket = model
        val ticket = EventTicketModel(model.ticket)
        // A new EventTicketModel is built for each selection, so answers loaded for a ticket
        // opened earlier never appear on this one.
        model.selectedTicketModel.value = ticket
        ticket.buyerInfoListResponse.value = Resource.loading()
        viewModelScope.launch {
            // Both the transaction ID and the ticket ID are needed to look up one ticket's
            // answers.
            ticket.buyerInfoListResponse.value = eventExportUseCase.getTicketInfo(model.transaction.id, model.ticket.id).toResource { it }
        }
    }
}
