/*
 * Creates a PreachSeriesSearchViewModel for Koin. Each of its three constructor dependencies is
 * fetched from the scope by type, and injection parameters are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.preach.pages.search.PreachSeriesSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreachSeriesSearchViewModelFactory : (Scope, ParametersHolder) -> PreachSeriesSearchViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): PreachSeriesSearchViewModel {
        return PreachSeriesSearchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
