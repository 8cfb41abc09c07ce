/*
 * Shows one cell's materials by category tab and opens the picked one in the detail screen. Tabs
 * feed select on the view model, which replaces the materials resource. Each emission rebuilds the
 * list adapter and toggles the progress bar and the message. A tap goes through open, and the
 * opened observer clears it with onOpened before launching the detail, so each value is consumed
 * once. start is called last, with the cell id from the intent.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.MaterialCellActivityBinding
import app.binding.ticket.MaterialCellItemBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.model.Status
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A cell's materials with tabs for the current, next and previous ones; a material picked opens its detail. */
class MaterialCellActivity : AppCompatActivity() {

    private val viewModel: MaterialCellViewModel by viewModel()
    private lateinit var binding: MaterialCellActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.material_cell_activity)
        binding.materialCellList.layoutManager = LinearLayoutManager(this)
        val tabs = binding.materialCellTabs
        // The tab matching the view model's category is added selected, so after recreation the
        // earlier choice stays. Tabs are added before the listener exists, so this does not call
        // select.
        CellMaterialCategoryUI.values().forEach { tabs.addTab(tabs.newTab().setText(it.stringRes).setTag(it), it == viewModel.category.value) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.select(tab.tag as CellMaterialCategoryUI)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.cellName.observe(this) { title = it }
        viewModel.materials.observe(this) { resource ->
            if (resource.status == Status.LOADING) binding.materialCellProgress.visible() else binding.materialCellProgress.gone()
            binding.materialCellMessage.text = resource.message
            if (resource.message == null) binding.materialCellMessage.gone() else binding.materialCellMessage.visible()
            // A new adapter is made on every emission; null data, as while loading, gives an empty
            // list.
            binding.materialCellList.adapter = MaterialAdapter(resource.data.orEmpty(), viewModel::open)
        }
        viewModel.opened.observe(this) { material ->
            if (material == null) return@observe
            // Clearing first means a recreated activity that observes opened again gets null and
            // does not open the detail a second time.
            viewModel.onOpened()
            MaterialCellDetailActivity.Launcher.startWithMaterial(this, material, viewModel.cellName.value.orEmpty())
        }
        // The view model ignores a call with the id it already has, so recreation does not reload.
        viewModel.start(intent.getLongExtra(CELL_ID, 0))
    }

    private class MaterialAdapter(private val materials: List<MaterialCellUI>, private val onClick: (MaterialCellUI) -> Unit) :
        RecyclerView.Adapter<MaterialAdapter.Holder>() {
        class Holder(val binding: MaterialCellItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MaterialCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = materials.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val material = materials[position]
            // The listener is set on each bind and captures the item at that position, so a
            // recycled row reports its current material.
            holder.itemView.setOnClickListener { onClick(material) }
            holder.binding.materialCellItemTitle.text = material.title
            holder.binding.materialCellItemWeek.text = material.week
        }
    }

    companion object {
        private const val CELL_ID = "br.com.velrerix.cell_id"

        @JvmStatic
        fun start(context: Context, cellId: Long) {
            // The cell id travels under CELL_ID, which onCreate reads back.
            context.startActivity(Intent(context, MaterialCellActivity::class.java).putExtra(CELL_ID, cellId))
        }
    }
}
