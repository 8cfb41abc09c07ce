/*
 * Shows a list of meeting members, one bound row per member. The adapter keeps its own copy of the
 * list. setData replaces the whole copy and redraws every row, and each view holder pushes its
 * member into the row's data binding.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindable.BindableAdapter
import app.binding.ticket.ReportCellMeetingDetailParticipantsVisitorsItemBinding as ReportCellMeetingMemberBinding
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI

class ReportCellMeetingMemberAdapter : RecyclerView.Adapter<ReportCellMeetingMemberAdapter.ReportCellMeetingMemberViewHolder>(), BindableAdapter<List<ReportCellMeetingMemberUI>> {
    /**
     * Filled only by setItems, which copies the given elements, so later changes to the caller's
     * list are not shown until setData is called again.
     */
    private val items = mutableListOf<ReportCellMeetingMemberUI>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportCellMeetingMemberViewHolder =
        ReportCellMeetingMemberViewHolder.create(parent)

    override fun onBindViewHolder(holder: ReportCellMeetingMemberViewHolder, position: Int) {
        bind(holder, position)
    }

    override fun getItemCount(): Int = items.size

    fun bind(holder: ReportCellMeetingMemberViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun setData(data: List<ReportCellMeetingMemberUI>) {
        setItems(data)
    }

    fun setItems(data: List<ReportCellMeetingMemberUI>) {
        items.clear()
        items.addAll(data)
        // Redraws all rows with no per-item diff, since the whole list was replaced.
        notifyDataSetChanged()
    }

    class ReportCellMeetingMemberViewHolder(private val binding: ReportCellMeetingMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(member: ReportCellMeetingMemberUI) {
            binding.member = member
            // Applies the new member at once, so a recycled row is not measured or drawn with the
            // previous member's values.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ReportCellMeetingMemberViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to the parent itself;
                // the parent is still passed so the row's layout params are resolved.
                val binding = ReportCellMeetingMemberBinding.inflate(inflater, parent, false)

                return ReportCellMeetingMemberViewHolder(binding)
            }
        }
    }
}
