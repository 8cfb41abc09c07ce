/*
 * Shows one series: the toolbar title and the description come from PreachSeriesDetailViewModel's
 * series resource, and the preaches below are a PreachListFragment for the same series id. The id
 * arrives as an intent extra set by start and reaches the ViewModel as its creation parameter.
 */
package br.com.velrerix.presentation.preach.pages.preach_series_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ticket.PreachSeriesDetailActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListFragment
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListParams
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListType
import delegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A series: its title and description, and its preaches. */
class PreachSeriesDetailActivity : BaseActivity() {
    private val binding: PreachSeriesDetailActivityBinding by viewBinding(R.layout.preach_series_detail_activity)
    /**
     * getIntExtra falls back to 0 when the intent has no series id.
     */
    private val viewModel: PreachSeriesDetailViewModel by viewModel { parametersOf(intent.getIntExtra(SERIES_ID, 0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preachSeriesDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.preachSeriesDetailToolbar.setNavigationOnClickListener { finish() }
        // On error the message takes the description's place; loading leaves whatever is already
        // shown.
        viewModel.series.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.preachSeriesDetailToolbar.title = resource.data?.title
                    binding.preachSeriesDetailDescription.text = resource.data?.description
                }
                Status.ERROR -> binding.preachSeriesDetailDescription.text = resource.message
                else -> Unit
            }
        }
        // Added only on first creation: after recreation the fragment manager restores the list,
        // and adding it again would put a second one in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.preach_series_detail_preaches,
                PreachListFragment.newInstance(PreachListParams(PreachListType.PREACHES_INSIDE_SERIES, viewModel.seriesId))
            ).commit()
        }
    }

    companion object {
        private const val SERIES_ID = "br.com.velrerix.presentation.preach.pages.preach_series_detail.preach_series_id"

        /**
         * Puts the id under SERIES_ID, the key the ViewModel's parameter is read from.
         */
        fun start(context: Context, seriesId: Int) {
            context.startActivity(Intent(context, PreachSeriesDetailActivity::class.java).putExtra(SERIES_ID, seriesId))
        }
    }
}
