/*
 * Shows one titled list of series, built from PreachSeriesListParams read from the arguments, and
 * opens a series' detail on tap. The view model is created lazily with those params, so the
 * fragment must be made through newInstance. Inside a PreachHomeFragment an empty list hides the
 * whole view, and load results are reported to the home except for category rows. Elsewhere the
 * empty text stays and shows errors.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachSeriesListFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.PreachItemAdapter
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeFragment
import br.com.velrerix.presentation.preach.pages.preach_series_detail.PreachSeriesDetailActivity
import content.ContentSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import preach.PreachSeries

/** A titled row of series; on the preach home an empty row is left out. */
class PreachSeriesListFragment : Fragment(), PreachSeriesListListener {
    /**
     * requireArguments throws if arguments were never set; newInstance always sets them.
     */
    private val viewModel: PreachSeriesListViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<PreachSeriesListParams>(ARG_PARAMS))
    }
    /**
     * The tapped position is passed on, with 0 as the series position.
     */
    private val adapter = PreachItemAdapter<PreachSeries>(
        R.layout.preach_series_list_item,
        { view, series -> view.findViewById<TextView>(R.id.preach_series_item_title)?.text = series.title },
        { series, position -> onPreachSeriesClicked(series, position, 0) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PreachSeriesListFragmentBinding.inflate(inflater, container, false)
        binding.preachSeriesListTitle.text = viewModel.title
        binding.preachSeriesListRecycler.adapter = adapter
        // Null when the parent is not a PreachHomeFragment, and that decides whether an empty list
        // hides the view.
        val home = parentFragment as? PreachHomeFragment
        // The home's fixed sections report their load to it; its category rows do not.
        val section = home?.takeIf { viewModel.params.type != PreachSeriesListType.CATEGORY }
        viewModel.series.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    adapter.items = resource.data.orEmpty()
                    val empty = adapter.items.isEmpty()
                    // Off the home, an empty list stays visible so its empty text can show.
                    if (empty && home != null) binding.root.gone() else binding.root.visible()
                    if (empty) binding.preachSeriesListEmpty.visible() else binding.preachSeriesListEmpty.gone()
                    section?.onSectionLoaded()
                }
                // When there is no section to report to, the elvis runs the block and the error
                // message is shown in the empty text instead.
                Status.ERROR -> section?.onSectionFailed() ?: run {
                    binding.preachSeriesListEmpty.text = resource.message
                    binding.preachSeriesListEmpty.visible()
                }
                else -> binding.preachSeriesListEmpty.gone()
            }
        }
        return binding.root
    }

    override fun onPreachSeriesClicked(preachSeries: PreachSeries, position: Int, seriesPosition: Int) {
        PreachSeriesDetailActivity.start(requireContext(), preachSeries.id)
    }

    /**
     * Search lists report the search source; every other type, category rows included, reports the
     * home.
     */
    override fun getPreachSeriesSource() =
        if (viewModel.params.type == PreachSeriesListType.SEARCH) ContentSource.PREACH_SEARCH else ContentSource.PREACH_HOME

    companion object {
        private const val ARG_PARAMS = "br.com.velrerix.presentation.preach.fragments.preach_series_list.params"

        fun newInstance(params: PreachSeriesListParams) =
            PreachSeriesListFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
