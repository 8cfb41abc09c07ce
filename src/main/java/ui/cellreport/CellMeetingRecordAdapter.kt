/*
 * Shows meeting records in a list whose rows grow page by page. A caller passes a Resource into
 * setData or updateItems; its payload is read as a KidsResponse, the paging is kept in a field,
 * and the records either replace the list or are appended to it. Rows come straight from the items
 * list, so every change to that list is followed by a notify call.
 */
package ui.cellreport

import adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.ReportCellMeetingItemBinding as CellMeetingRecordItemBinding
import bindable.Bindable
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI as CellMeetingRecord
import pagination.KidsResponse
import pagination.PageMeta
import resource.Resource

class CellMeetingRecordAdapter : BaseListAdapter(), Bindable {
    private var paging: PageMeta? = null
    private val items = mutableListOf<CellMeetingRecord>()

    override fun setData(data: Any) {
        // Throws ClassCastException when data is not a Resource.
        updateItems(data as Resource<*>)
    }

    override fun getContentItemCount() = items.size
    /**
     * A holder of another type is left unbound.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, position: Int) = (holder as? CellMeetingRecordViewHolder)?.bind(items[position]) ?: Unit

    class CellMeetingRecordViewHolder(private val binding: CellMeetingRecordItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object CellMeetingRecordViewHolderFactory {
            fun create(parent: ViewGroup) = CellMeetingRecordViewHolder((CellMeetingRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
        }

        fun bind(member: CellMeetingRecord) {
            binding.setMember(member)
        }
    }

    /**
     * Throws when the parent is null because of the !! operator.
     */
    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = CellMeetingRecordViewHolder.create(group!!)

    fun updateItems(data: Resource<*>) {
        reset()
        // Any other payload, or a null one, goes to the run branch and clears the list.
        val kidsResponse = data.data as? KidsResponse<*>
        kidsResponse?.let { response ->
            paging = response.paging
            when {
                // An empty response clears all rows only when it stands for the full list; an
                // empty further page keeps the rows from earlier pages.
                response.items.isEmpty() -> {
                    if (paging == null || response.paging.total == 0L) {
                        items.clear()
                        notifyDataSetChanged()
                    }
                    return
                }

                // A paging total of 0 is treated as a fresh list, so the rows are replaced rather
                // than extended.
                paging == null || response.paging.total == 0L -> {
                    items.clear()
                    items.addAll(response.items.filterIsInstance<CellMeetingRecord>())
                    notifyDataSetChanged()
                }

                else -> {
                    // Example: with 20 rows and a page of 10 records, rows 20 to 29 are announced
                    // as inserted.
                    val currentItemCount = items.size
                    items.addAll(response.items.filterIsInstance<CellMeetingRecord>())
                    notifyItemRangeInserted(currentItemCount, items.size - currentItemCount)
                }
            }
        } ?: run {
            items.clear()
            paging = null
            notifyDataSetChanged()
        }
    }
}
