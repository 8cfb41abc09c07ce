/*
 * Shows the member's purchases in a RecyclerView fed by the view model's transactions LiveData,
 * and replaces the adapter on every emission. showResource switches between the list, the loading
 * view and the error view. The empty view shows only when the result is a success with no items.
 * Each row is built in code: the event title in bold, the payment block, then one tappable line
 * per ticket. Tapping a ticket stores it in the shared view model through selectTicket and then
 * opens TicketDetailDialogFragment, which reads that selection, so those two calls must stay in
 * that order.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import br.com.velrerix.presentation.event.find
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.addPayment
import br.com.velrerix.presentation.event.addText
import br.com.velrerix.presentation.event.errorBinding
import br.com.velrerix.presentation.event.model.EventTransactionListModel
import br.com.velrerix.presentation.event.model.EventTransactionModel
import br.com.velrerix.presentation.event.setupEventToolbar
import br.com.velrerix.presentation.event.showResource
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The member's purchases: how each is paid and its tickets, each opening its detail with the QR code. */
class EventTransactionListActivity : AppCompatActivity() {
    private val viewModel: EventTransactionListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_transaction_list_activity)
        setupEventToolbar(getString(R.string.event_transaction_list_title)) { finish() }
        val list = find<RecyclerView>(R.id.event_transaction_list)
        list.layoutManager = LinearLayoutManager(this)
        val error = errorBinding(find(R.id.event_transaction_error))
        // Runs for every state, loading included. Null data becomes an empty list, so the adapter
        // is never built from null.
        viewModel.transactions.observe(this) { resource ->
            showResource(resource, list, find(R.id.event_transaction_load), error, viewModel)
            list.adapter = TransactionAdapter(resource.data.orEmpty())
            find<View>(R.id.event_transaction_empty).visibility =
                if (resource.status == Status.SUCCESS && resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun openTicket(model: EventTransactionListModel) {
        // This must run before the dialog is shown, because the dialog reads selectedTicket in
        // onViewCreated and closes itself when it is null.
        viewModel.selectTicket(model)
        TicketDetailDialogFragment().show(supportFragmentManager, null)
    }

    private inner class TransactionAdapter(private val items: List<EventTransactionModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * Rows are plain vertical LinearLayouts made in code. Their padding is in raw pixels, not
         * dp.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 24, 32, 24)
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val row = holder.itemView as LinearLayout
            // Holders are recycled, so the previous row's children are cleared before the row is
            // rebuilt from scratch.
            row.removeAllViews()
            row.addText(item.entity.event?.title).setTypeface(null, Typeface.BOLD)
            row.addPayment(item)
            // Removes this activity's earlier observer before adding one, so binding the same item
            // again does not stack a second toast per copy.
            item.digitsCopied.removeObservers(this@EventTransactionListActivity)
            item.digitsCopied.observe(this@EventTransactionListActivity) {
                ToastUtils.show(this@EventTransactionListActivity, getString(R.string.event_transaction_code_copied))
            }
            // Positions are 1-based. With three tickets the models carry 1, 2 and 3 (index + 1),
            // each with a total of 3.
            item.entity.tickets.forEachIndexed { index, ticket ->
                val model = EventTransactionListModel(item.entity, ticket, index + 1, item.entity.tickets.size)
                row.addText("${model.getTicketPositionLabel(row.context)} · ${ticket.name} · ${ticket.ownerName.orEmpty()}") { openTicket(model) }
                    .setTextColor(getColor(R.color.event_link))
            }
        }
    }

    companion object {
        /**
         * Takes no extras, because the view model loads everything itself.
         */
        fun start(context: Context) = context.startActivity(Intent(context, EventTransactionListActivity::class.java))
    }
}
