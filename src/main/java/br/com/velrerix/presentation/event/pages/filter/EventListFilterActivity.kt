/*
 * Builds the filter screen from the view model's fixed lists and keeps every widget in step with
 * the view model's pending selection. Period radio buttons get ids of ordinal + 1, so a checked id
 * maps back to an EventFilterType entry. Each option and category check box carries its
 * EventFilter in its tag. Every change to the selection re-checks all of these widgets, while the
 * categories rebuild their own section whenever they load. Apply writes the selection to the store
 * and closes, and clear only empties the pending selection.
 */
package br.com.velrerix.presentation.event.pages.filter

import br.com.velrerix.presentation.event.find
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.addText
import br.com.velrerix.presentation.event.setupEventToolbar
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Chooses the filters of the events list: a period, options and categories. */
class EventListFilterActivity : AppCompatActivity() {
    private val viewModel: EventListFilterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_list_filter_activity)
        setupEventToolbar(getString(R.string.event_list_filter)) { finish() }

        val periods = find<RadioGroup>(R.id.event_filter_periods)
        EventListFilterViewModel.PERIODS.forEach { type ->
            periods.addView(RadioButton(this).apply {
                // Ids are ordinal + 1 so that none is 0 or negative; the listener below maps them
                // back with entries[id - 1], so id 3 is the entry of ordinal 2.
                id = type.ordinal + 1
                // The !! holds only while every period type has a name resource.
                setText(type.nameResourceId!!)
            })
        }
        val options = find<LinearLayout>(R.id.event_filter_options)
        val categories = find<LinearLayout>(R.id.event_filter_categories)
        // Options carry value 0 and no name, so the selection matches them through data class
        // equality on exactly that triple.
        EventListFilterViewModel.OPTIONS.forEach { type -> options.addCheckBox(getString(type.nameResourceId!!), EventFilter(0, null, type)) }

        viewModel.selected.observe(this) {
            // The listener is taken off before check() so that restoring the shown period does not
            // call selectPeriod and write the selection again from inside its own observer.
            periods.setOnCheckedChangeListener(null)
            // With no period in the selection, periodSelected() gives ALL, so the ALL button is
            // checked.
            periods.check(viewModel.periodSelected().ordinal + 1)
            periods.setOnCheckedChangeListener { _, id -> viewModel.selectPeriod(EventFilterType.entries[id - 1]) }
            // Only CheckBox children are touched; the category heading added by addText is skipped
            // by the safe cast.
            for (group in listOf(options, categories)) {
                for (index in 0 until group.childCount) {
                    (group.getChildAt(index) as? CheckBox)?.let { box -> box.isChecked = viewModel.isSelected(box.tag as EventFilter) }
                }
            }
        }
        viewModel.categories.observe(this) { resource ->
            categories.removeAllViews()
            if (resource.status == Status.SUCCESS && !resource.data.isNullOrEmpty()) {
                categories.addText(getString(R.string.event_filter_item_category))
                resource.data.forEach { categories.addCheckBox(it.name, EventFilter(it.id, it.name, EventFilterType.CATEGORY)) }
            }
        }
        find<android.view.View>(R.id.event_filter_clear).setOnClickListener { viewModel.clear() }
        find<android.view.View>(R.id.event_filter_apply).setOnClickListener {
            viewModel.apply()
            finish()
        }
        // Categories load only on a first start; after recreation the view model keeps its
        // LiveData and this observer redraws them.
        if (savedInstanceState == null) viewModel.loadCategories()
    }

    /**
     * A click only toggles the filter in the view model; the selection observer above then sets
     * the checked state of every box from the tag.
     */
    private fun LinearLayout.addCheckBox(text: String, filter: EventFilter) = addView(CheckBox(context).apply {
        this.text = text
        tag = filter
        isChecked = viewModel.isSelected(filter)
        setOnClickListener { viewModel.toggle(filter) }
    })

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, EventListFilterActivity::class.java))
    }
}
