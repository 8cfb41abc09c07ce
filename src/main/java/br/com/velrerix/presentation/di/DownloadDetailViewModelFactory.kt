/*
 * Builds a DownloadDetailViewModel for Koin from two values the caller supplies and three
 * dependencies resolved in the current scope. The object is a function of Scope and
 * ParametersHolder, so it matches the shape of a Koin definition and can be registered in place of
 * an inline lambda.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailListener
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailViewModel
import br.com.velrerix.domain.usecase.download.CountDownloadFlowUseCase
import br.com.velrerix.domain.usecase.download.DownloadDetailFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AppSettingsRepository

internal object DownloadDetailViewModelFactory : (Scope, ParametersHolder) -> DownloadDetailViewModel {

    /**
     * Parameters are read by position: the Int id at index 0 and the listener at index 1. Callers
     * must pass them to parametersOf in that order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadDetailViewModel =
        DownloadDetailViewModel(
            /* downloadId = */ params.elementAt<Int>(0, Int::class),

            /* listener = */ params.elementAt<DownloadDetailListener>(1, DownloadDetailListener::class),

            /* downloadDetailFlowUseCase = */ scope.get<DownloadDetailFlowUseCase>(),

            /* countDownloadFlowUseCase = */ scope.get<CountDownloadFlowUseCase>(),

            /* appSettingsRepository = */ scope.get<AppSettingsRepository>()
        )

}
