/*
 * Builds a SearchViewModel for Koin. The caller must pass a SearchConfig as injection parameter 0,
 * and the two remaining constructor arguments are resolved from the scope by their declared types.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.search.SearchConfig
import br.com.velrerix.presentation.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchViewModelFactory : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel {
        return SearchViewModel(
            parameters.elementAt(0, SearchConfig::class),
            scope.get(),
            scope.get(),
        )
    }
}
