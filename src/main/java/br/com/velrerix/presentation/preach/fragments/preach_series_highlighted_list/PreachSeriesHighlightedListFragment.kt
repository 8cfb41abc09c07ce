/*
 * Shows the preaches of the highlighted series as one flat list, each paired with its series, and
 * opens a preach's detail on tap. The fragment observes the view model's series. On success it
 * keeps them in series, flattens them into the adapter, hides its view when no preach is left, and
 * tells a PreachHomeFragment parent that the section loaded. An error tells that parent it failed.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_highlighted_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachSeriesHighlightedListFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.PreachItemAdapter
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailActivity
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeFragment
import content.ContentSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import preach.PreachSeries

/** The preaches of the highlighted series, each under its series' title; a tap opens the preach. */
class PreachSeriesHighlightedListFragment : Fragment(), PreachSeriesHighlightedListener {
    private val viewModel: PreachSeriesHighlightedListViewModel by viewModel()
    /**
     * The last loaded series, kept so a tap can find its series' position; it is empty until the
     * first success.
     */
    private var series: List<PreachSeries> = emptyList()
    private val adapter = PreachItemAdapter<Pair<Preach, PreachSeries>>(
        R.layout.preach_highlighted_home_item,
        { view, (preach, series) ->
            view.findViewById<TextView>(R.id.preach_highlighted_item_title)?.text = preach.title
            view.findViewById<TextView>(R.id.preach_highlighted_item_series)?.text = series.title
        },
        { (preach, preachSeries), _ ->
            onPreachClicked(preach, preachSeries.preaches.indexOf(preach), series.indexOf(preachSeries))
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PreachSeriesHighlightedListFragmentBinding.inflate(inflater, container, false)
        binding.preachSeriesHighlightedRecycler.adapter = adapter
        viewModel.series.observe(viewLifecycleOwner) { resource ->
            val home = parentFragment as? PreachHomeFragment
            when (resource.status) {
                Status.SUCCESS -> {
                    series = resource.data.orEmpty()
                    // A series s1 holding a and b and a series s2 holding c give (a, s1), (b, s1),
                    // (c, s2), in series order.
                    adapter.items = series.flatMap { item -> item.preaches.map { it to item } }
                    if (adapter.items.isEmpty()) binding.root.gone() else binding.root.visible()
                    home?.onSectionLoaded()
                }
                // An error only notifies the parent, and loading does nothing, so the view keeps
                // its last state.
                Status.ERROR -> home?.onSectionFailed()
                else -> Unit
            }
        }
        return binding.root
    }

    override fun onPreachClicked(preach: Preach, position: Int, seriesPosition: Int) {
        PreachDetailActivity.start(requireContext(), preach.id)
    }

    override fun getPreachSource() = ContentSource.PREACH_HOME
}
