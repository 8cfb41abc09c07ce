/*
 * Builds a PreachSeriesHighlightedListViewModel for Koin with one dependency taken from the scope
 * by its constructor type. Nothing the caller passes as an injection parameter is used.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.preach.fragments.preach_series_highlighted_list.PreachSeriesHighlightedListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreachSeriesHighlightedListViewModelFactory : (Scope, ParametersHolder) -> PreachSeriesHighlightedListViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): PreachSeriesHighlightedListViewModel {
        return PreachSeriesHighlightedListViewModel(
            scope.get(),
        )
    }
}
