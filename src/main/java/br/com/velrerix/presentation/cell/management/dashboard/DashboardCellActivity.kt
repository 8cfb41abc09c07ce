/*
 * Lists the cells the member leads, driven by two LiveData values from the view model. message
 * shows or hides a text, and cells drives the spinner and the list. Tapping a row opens that
 * cell's meeting reports, and its material button opens the cell's materials, both through open.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.DashboardCellActivityBinding
import app.binding.ticket.DashboardCellItemBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.presentation.cell.management.CellManagementNavigate
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingCategoryUI
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The cell leader's dashboard: the cells the member leads, or a message when there are none. */
class DashboardCellActivity : AppCompatActivity() {

    private val viewModel: DashboardCellViewModel by viewModel()
    private lateinit var binding: DashboardCellActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dashboard_cell_activity)
        // The layout manager is set once; the adapter is replaced each time a new list arrives.
        binding.dashboardCellList.layoutManager = LinearLayoutManager(this)
        viewModel.message.observe(this) { message ->
            binding.dashboardCellMessage.text = message
            // A null message hides the text; any other value shows it.
            if (message == null) binding.dashboardCellMessage.gone() else binding.dashboardCellMessage.visible()
        }
        viewModel.cells.observe(this) { state ->
            if (state is KidState.Loading) binding.dashboardCellProgress.visible() else binding.dashboardCellProgress.gone()
            // seeMaterial is read once here, so a later change shows only with the next list.
            if (state is KidState.Processed) binding.dashboardCellList.adapter = CellAdapter(state.result, viewModel.seeMaterial.value, ::open)
        }
    }

    private fun open(target: CellManagementNavigate, cell: CellResponse) {
        when (target) {
            CellManagementNavigate.REPORTS ->
                ReportCellMeetingActivity.start(this, cell.id.toLong(), cell.name, ReportCellMeetingCategoryUI.ALL)
            CellManagementNavigate.MATERIALS -> MaterialCellActivity.start(this, cell.id.toLong())
            else -> Unit
        }
    }

    private class CellAdapter(
        private val cells: List<CellResponse>, private val seeMaterial: String?, private val onClick: (CellManagementNavigate, CellResponse) -> Unit
    ) : RecyclerView.Adapter<CellAdapter.Holder>() {
        class Holder(val binding: DashboardCellItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DashboardCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = cells.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cell = cells[position]
            // The whole row opens reports, but the material button has its own listener, so its
            // taps open materials instead. Listeners are set on every bind because holders are
            // reused.
            holder.itemView.setOnClickListener { onClick(CellManagementNavigate.REPORTS, cell) }
            holder.binding.dashboardCellItemMaterial.setOnClickListener { onClick(CellManagementNavigate.MATERIALS, cell) }
            // A null seeMaterial keeps the label from the item layout; the value is the same for
            // every row.
            if (seeMaterial != null) holder.binding.dashboardCellItemMaterial.text = seeMaterial
            holder.binding.dashboardCellItemName.text = cell.name
            holder.binding.dashboardCellItemMembers.text =
                holder.itemView.resources.getQuantityString(R.plurals.dashboard_cell_members, cell.members, cell.members)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Started with no extras; the screen gets its data from its view model.
            context.startActivity(Intent(context, DashboardCellActivity::class.java))
        }
    }
}
