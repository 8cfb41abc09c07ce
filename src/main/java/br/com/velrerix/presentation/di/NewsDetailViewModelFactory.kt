/*
 * Builds a NewsDetailViewModel for Koin, resolving both constructor dependencies from the scope by
 * their declared types. Injection parameters are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.news.detail.NewsDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsDetailViewModelFactory : (Scope, ParametersHolder) -> NewsDetailViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): NewsDetailViewModel {
        return NewsDetailViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
