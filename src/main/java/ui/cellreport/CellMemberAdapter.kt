/*
 * Lists the members or visitors of a cell meeting being registered, and lets each row be edited or
 * removed through a popup menu. setMembers replaces the whole list. Each ViewHolder binds one
 * member and wires two clicks: the row toggles its checkbox, and the accept button opens a popup
 * built from that member's own menu resource. Menu choices go to the listener given to the
 * adapter, together with the row position captured at bind time.
 */
package ui.cellreport

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.ReportCellMeetingRegisterParticipantsVisitorsItemBinding as CellMemberItemBinding
import bindable.Bindable
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMemberListener as ReportCellMeetingRegisterCellMemberListener
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus

class CellMemberAdapter(private val actions: ReportCellMeetingRegisterCellMemberListener, private val memberStatus: ReportCellMeetingRegisterMemberStatus) : RecyclerView.Adapter<CellMemberAdapter.CellMemberViewHolder>(), Bindable {
    private val members: MutableList<ReportCellMeetingRegisterCellMemberUI> = mutableListOf()

    override fun setData(data: Any) {
        // The cast is unchecked, so a list of another element type fails only later, when an
        // element is read as a member.
        setMembers(data as List<ReportCellMeetingRegisterCellMemberUI>)
    }

    override fun getItemCount() = members.size

    override fun onBindViewHolder(holder: CellMemberViewHolder, position: Int) = holder.bind(members[position], position, actions)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CellMemberViewHolder.create(parent)

    fun setMembers(data: List<ReportCellMeetingRegisterCellMemberUI>) {
        members.clear()
        members.addAll(data)
        notifyDataSetChanged()
    }

    class CellMemberViewHolder(private val binding: CellMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object CellMemberViewHolderFactory {
            fun create(parent: ViewGroup) = CellMemberViewHolder((CellMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
        }

        /**
         * The position is fixed when the row is bound, and it is the value the listener later
         * receives.
         */
        fun bind(member: ReportCellMeetingRegisterCellMemberUI, position: Int, actions: ReportCellMeetingRegisterCellMemberListener) {
            binding.setMember(member)
            val context = binding.root.context

            // The accept button opens the popup rather than accepting directly.
            binding.acceptButton.setOnClickListener { onAcceptClick(context, member, position, actions, it) }
            binding.memberRow.setOnClickListener { onCheckBoxClick(it) }
        }

        private fun onAcceptClick(context: Context, member: ReportCellMeetingRegisterCellMemberUI, position: Int, actions: ReportCellMeetingRegisterCellMemberListener, view: View) {
            showPopupMenu(context, view, member, position, actions)
        }

        private fun onCheckBoxClick(view: View) {
            // Only the checkbox view is flipped; nothing here writes the choice back to the
            // member.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        /**
         * Returns true only for the remove item; the edit item and unknown items return false.
         */
        private fun onMenuItemClick(actions: ReportCellMeetingRegisterCellMemberListener, member: ReportCellMeetingRegisterCellMemberUI, position: Int, menuItem: MenuItem) = when (menuItem.itemId) {
            R.id.report_cell_meeting_register_cellmembership_accept_jesus_btn -> {
                actions.onMemberEdited(member, position)
                false
            }

            R.id.report_cell_meeting_register_cellmembership_remove_btn -> {
                actions.onMemberRemoved(member, position)
                true
            }

            else -> false
        }

        /**
         * MenuBuilder and MenuPopupHelper are restricted AppCompat classes, hence the lint
         * suppression.
         */
        @SuppressLint("RestrictedApi")
        private fun showPopupMenu(context: Context, view: View, member: ReportCellMeetingRegisterCellMemberUI, position: Int, actions: ReportCellMeetingRegisterCellMemberListener) {
            PopupMenu(context, view).apply {
                // Each member supplies its own menu resource, so rows can offer different items.
                menuInflater.inflate(member.menuRes, menu)

                // This listener still runs although the PopupMenu itself is never shown, because
                // the helper displays the same menu object that the PopupMenu is bound to.
                this.setOnMenuItemClickListener {
                    onMenuItemClick(actions, member, position, it)
                }

                // Shown through MenuPopupHelper so that the menu icons are displayed
                this.menu.run {
                    // The view passed in is the tapped accept button, so the popup is anchored to
                    // it.
                    MenuPopupHelper(context, this as MenuBuilder, view).apply {
                        setForceShowIcon(true)
                        show()
                    }
                }
            }
        }
    }
}
