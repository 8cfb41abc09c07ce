/*
 * Creates a PreachSeriesFilterViewModel for Koin. All three constructor arguments are resolved
 * from the scope, each by its declared parameter type, and injection parameters are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.preach.pages.filter.PreachSeriesFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreachSeriesFilterViewModelFactory : (Scope, ParametersHolder) -> PreachSeriesFilterViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): PreachSeriesFilterViewModel {
        return PreachSeriesFilterViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
