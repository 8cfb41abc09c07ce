/*
 * Builds a NewsViewModel for Koin. It injects the application object and two news-listing use case
 * wrappers, all resolved from the scope, and ignores the parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.news.list.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsViewModelFactory : Function2<Scope, ParametersHolder, NewsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NewsViewModel {
        // The two wrappers have different declared types, so scope.get() tells them apart by type.
        return NewsViewModel(
            application = scope.get(),
            listLastNewsUseCaseWrapper = scope.get(),
            listNewsUseCaseWrapper = scope.get()
        )
    }
}
