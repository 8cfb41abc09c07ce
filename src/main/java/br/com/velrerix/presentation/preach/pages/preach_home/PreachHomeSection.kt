/*
 * Describes the preach home layout as five sections, each pairing a container view id with the
 * fragment for that spot. getSections lists them in display order: highlighted series, then series
 * lists for recently played, small group selection, most popular and recently added.
 */
package br.com.velrerix.presentation.preach.pages.preach_home

import androidx.fragment.app.Fragment

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.preach.fragments.preach_series_highlighted_list.PreachSeriesHighlightedListFragment
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListFragment
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListParams
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListType

/**
 * containerId is the view id paired with fragment, the instance shown for that section.
 */
class PreachHomeSection(
    val containerId: Int,
    val fragment: Fragment
) {
    companion object {
        /**
         * Each call builds new fragment instances, since a fragment object can be added to only
         * one container at a time. The four list sections share one fragment class and differ only
         * by the PreachSeriesListType in their params.
         */
        fun getSections() =
            listOf(
                PreachHomeSection(
                    R.id.preach_home_highlighted_fragment,
                    PreachSeriesHighlightedListFragment()
                ),
                PreachHomeSection(
                    R.id.preach_home_recent_played_fragment,
                    PreachSeriesListFragment.newInstance(
                        PreachSeriesListParams(PreachSeriesListType.RECENT_PLAYED)
                    )
                ),
                PreachHomeSection(
                    R.id.preach_home_small_group_selection_fragment,
                    PreachSeriesListFragment.newInstance(
                        PreachSeriesListParams(PreachSeriesListType.SMALL_GROUP_SELECTION)
                    )
                ),
                PreachHomeSection(
                    R.id.preach_home_more_popular_fragment,
                    PreachSeriesListFragment.newInstance(
                        PreachSeriesListParams(PreachSeriesListType.MOST_POPULAR)
                    )
                ),
                PreachHomeSection(
                    R.id.preach_home_recent_added_fragment,
                    PreachSeriesListFragment.newInstance(
                        PreachSeriesListParams(PreachSeriesListType.RECENT_ADDED)
                    )
                ),
            )
    }
}
