/*
 * Builds a BibleFragmentViewModel for Koin. Its single constructor dependency is resolved from the
 * given scope by the parameter's declared type, and any injection parameters are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.bible.BibleFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BibleFragmentViewModelFactory : (Scope, ParametersHolder) -> BibleFragmentViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): BibleFragmentViewModel {
        return BibleFragmentViewModel(
            scope.get(),
        )
    }
}
