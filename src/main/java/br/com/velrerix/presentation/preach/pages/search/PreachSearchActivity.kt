/*
 * Wires the search screen's views to PreachSeriesSearchViewModel: the button and the keyboard's
 * search action send the query, and the history and filter LiveData are redrawn as chip groups.
 * Every results emission replaces the result list with a new PreachSeriesListFragment. Filters are
 * edited in PreachFilterActivity and read again in onResume, which also repeats the last search.
 */
package br.com.velrerix.presentation.preach.pages.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.binding.ticket.PreachSearchActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListFragment
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListViewModel.Companion.CATEGORY_FILTER_PREFIX
import br.com.velrerix.presentation.preach.pages.filter.PreachFilterActivity
import br.com.velrerix.presentation.preach.pages.filter.PreachSeriesFilterType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import delegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches the series by words, narrowed by the saved filters, shown as chips that take a filter off. The latest
 * searches are chips too, which search again.
 */
class PreachSearchActivity : BaseActivity() {
    private val binding: PreachSearchActivityBinding by viewBinding(R.layout.preach_search_activity)
    private val viewModel: PreachSeriesSearchViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preachSearchToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.preachSearchToolbar.setNavigationOnClickListener { finish() }
        binding.preachSearchButton.setOnClickListener { viewModel.search(binding.preachSearchQuery.text.toString()) }
        // Returns true, consuming the event, only for the search action, and runs the search
        // through the button so both paths behave alike.
        binding.preachSearchQuery.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) binding.preachSearchButton.performClick() }
        }
        binding.preachSearchFilter.setOnClickListener { PreachFilterActivity.start(this) }
        // History chips can't be closed; tapping one puts its words in the field and searches them
        // again.
        viewModel.history.observe(this) { history ->
            binding.preachSearchHistory.show(history, { it }, closable = false) { words ->
                binding.preachSearchQuery.setText(words)
                viewModel.search(words)
            }
        }
        viewModel.filters.observe(this) { filters ->
            binding.preachSearchFilters.show(filters, ::label, closable = true, onTap = viewModel::removeFilter)
        }
        // Each emission builds a new list fragment for the params and replaces the previous one.
        viewModel.results.observe(this) { params ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.preach_search_results, PreachSeriesListFragment.newInstance(params))
                .commit()
        }
    }

    /**
     * Also runs on return from PreachFilterActivity, so filter changes made there show up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadFilters()
    }

    /**
     * A filter that names a PreachSeriesFilterType entry shows that entry's string. Any other
     * filter drops CATEGORY_FILTER_PREFIX and keeps what follows the first colon, so a prefixed
     * "12:Worship" reads "Worship". Without a colon, substringAfter returns the whole rest.
     */
    private fun label(filter: String): String =
        PreachSeriesFilterType.entries.find { it.name == filter }?.nameResourceId?.let(::getString)
            ?: filter.removePrefix(CATEGORY_FILTER_PREFIX).substringAfter(':')

    /** One chip an item; a tap on it (or on its close icon, when it has one) hands the item on. */
    private fun <T> ChipGroup.show(items: List<T>, label: (T) -> String, closable: Boolean, onTap: (T) -> Unit) {
        // Cleared first, since each emission carries the full list.
        removeAllViews()
        items.forEach { item ->
            addView(Chip(context).apply {
                text = label(item)
                isCloseIconVisible = closable
                // Closable chips react only to their close icon; the others react to a tap
                // anywhere on the chip.
                if (closable) setOnCloseIconClickListener { onTap(item) } else setOnClickListener { onTap(item) }
            })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PreachSearchActivity::class.java))
        }
    }
}
