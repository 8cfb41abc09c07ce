package br.com.velrerix.presentation.preach.pages.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.binding.ticket.PreachSearchActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListFragment
import br.com.velrerix.presentation.preach.pages.filter.PreachFilterActivity
import com.google.android.material.chip.Chip
import delegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Searches the series by words, narrowed by the saved filters, shown as chips that take a filter off. */
class PreachSearchActivity : BaseActivity() {
    private val binding: PreachSearchActivityBinding by viewBinding(R.layout.preach_search_activity)
    private val viewModel: PreachSeriesSearchViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preachSearchToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.preachSearchToolbar.setNavigationOnClickListener { finish() }
        binding.preachSearchButton.setOnClickListener { viewModel.search(binding.preachSearchQuery.text.toString()) }
        binding.preachSearchQuery.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) binding.preachSearchButton.performClick() }
        }
        binding.preachSearchFilter.setOnClickListener { PreachFilterActivity.start(this) }
        viewModel.filters.observe(this) { filters ->
            binding.preachSearchFilters.removeAllViews()
            filters.forEach { (key, label) ->
                binding.preachSearchFilters.addView(Chip(this).apply {
                    text = label
                    isCloseIconVisible = true
                    setOnCloseIconClickListener { viewModel.removeFilter(key) }
                })
            }
        }
        viewModel.results.observe(this) { params ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.preach_search_results, PreachSeriesListFragment.newInstance(params))
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFilters()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PreachSearchActivity::class.java))
        }
    }
}
