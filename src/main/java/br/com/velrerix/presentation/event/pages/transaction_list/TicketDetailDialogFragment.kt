/*
 * Shows one ticket in a dialog, sharing the activity's EventTransactionListViewModel so it can
 * read the ticket chosen through selectTicket. The data-binding layout is wrapped in a ScrollView
 * so that long content scrolls. onViewCreated wires up closing, the list of holder answers and the
 * QR bitmap. It then sets the lifecycle owner and the model, so that bound LiveData updates reach
 * the layout.
 */
package br.com.velrerix.presentation.event.pages.transaction_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.TicketDetailBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import entity.EventTicketInfo
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A ticket in detail: its event, type, holder, QR code (once paid) and what was answered about its holder. */
class TicketDetailDialogFragment : DialogFragment() {
    /**
     * Scoped to the activity. A view model scoped to the fragment would be a new instance with no
     * selectedTicket.
     */
    private val viewModel: EventTransactionListViewModel by activityViewModel()
    private lateinit var binding: TicketDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.event_ticket_detail_transaction_item, container, false)
        return android.widget.ScrollView(inflater.context).apply { addView(binding.root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no selection, for example when the fragment manager restores the dialog but the
        // view model is new, the dialog closes at once.
        val model = viewModel.selectedTicket ?: return dismiss()
        // Lets the bound model close this dialog.
        model.closeDialog = ::dismiss
        binding.button.setOnClickListener { dismiss() }
        binding.buyerInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.buyerInfoRecyclerView.adapter = BuyerInfoAdapter()
        // No QR is drawn while qrCode is null. Otherwise the value is encoded as a 400 by 400
        // pixel bitmap.
        model.ticket.qrCode?.let { binding.qrCodeImageView.setImageBitmap(BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, 400, 400)) }
        // The binding observes LiveData in the layout only once it has a lifecycle owner.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(model)
    }

    private class BuyerInfoAdapter : ListAdapter<EventTicketInfo, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EventTicketInfo>() {
        /**
         * Both checks use equality, so any changed field makes the item count as different.
         */
        override fun areItemsTheSame(oldItem: EventTicketInfo, newItem: EventTicketInfo) = oldItem == newItem
        override fun areContentsTheSame(oldItem: EventTicketInfo, newItem: EventTicketInfo) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getItem(position).let { "${it.label}: ${it.value.orEmpty()}" }
        }
    }
}
