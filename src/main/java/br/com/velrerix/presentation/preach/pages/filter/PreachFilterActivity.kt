/*
 * Lets the member tick the series search filters and saves them on apply. Fixed options are added
 * once as check boxes. Category boxes are rebuilt each time the categories resource changes, so
 * there are none while loading or after an error. Each box mirrors the view model's selection both
 * ways, and leaving by the toolbar's back button saves nothing.
 */
package br.com.velrerix.presentation.preach.pages.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import app.binding.ticket.PreachFilterActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.model.Status
import delegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Chooses the filters of the series search; apply saves them and goes back to the search. */
class PreachFilterActivity : BaseActivity() {
    private val binding: PreachFilterActivityBinding by viewBinding(R.layout.preach_filter_activity)
    private val viewModel: PreachSeriesFilterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preachFilterToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.preachFilterToolbar.setNavigationOnClickListener { finish() }
        binding.preachFilterCategoryTitle.text = viewModel.categoryTitle
        // Each key is a filter type's name, which is the form searchFlow looks for in the saved
        // filters.
        viewModel.options.forEach { (key, label) -> addOption(binding.preachFilterOptions, key, label) }
        viewModel.categories.observe(this) { resource ->
            binding.preachFilterCategories.removeAllViews()
            if (resource.status == Status.SUCCESS) {
                resource.data.orEmpty().forEach { addOption(binding.preachFilterCategories, viewModel.categoryKey(it), it.name) }
            }
        }
        binding.preachFilterClear.setOnClickListener {
            // Clearing the view model first means the unchecked boxes' listeners only remove keys
            // that are already gone.
            viewModel.clear()
            listOf(binding.preachFilterOptions, binding.preachFilterCategories).forEach { group ->
                (0 until group.childCount).forEach { (group.getChildAt(it) as CheckBox).isChecked = false }
            }
        }
        binding.preachFilterApply.setOnClickListener {
            viewModel.apply()
            finish()
        }
    }

    private fun addOption(group: LinearLayout, key: String, label: String) {
        group.addView(CheckBox(this).apply {
            text = label
            // The check is set before the listener is attached, so restoring a saved choice does
            // not call select.
            isChecked = viewModel.isSelected(key)
            setOnCheckedChangeListener { _, checked -> viewModel.select(key, checked) }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PreachFilterActivity::class.java))
        }
    }
}
