/*
 * Builds a PreachSeriesDetailViewModel from a series id passed by the caller, together with the
 * series detail use case and the settings repository from the Koin scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.preach.pages.preach_series_detail.PreachSeriesDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.GetPreachSeriesDetailUseCase
import settings.AppSettingsRepository

internal object PreachSeriesDetailViewModelFactory :
    (Scope, ParametersHolder) -> PreachSeriesDetailViewModel {

    /**
     * The id is the Int at parameter index 0, so it must be the first value given to parametersOf.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachSeriesDetailViewModel =
        PreachSeriesDetailViewModel(
            /* seriesId = */ params.elementAt<Int>(0, Int::class),

            /* getPreachSeriesDetailUseCase = */ scope.get<GetPreachSeriesDetailUseCase>(),

            /* appSettingsRepository = */ scope.get<AppSettingsRepository>()
        )

}
