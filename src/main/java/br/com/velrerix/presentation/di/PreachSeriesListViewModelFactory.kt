/*
 * Builds a PreachSeriesListViewModel from the caller's PreachSeriesListParams, together with a use
 * case, the PreachSeriesListRepository and the Application taken from the Koin scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListParams
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.ListPreachSeriesUseCase
import preachseries.PreachSeriesListRepository

internal object PreachSeriesListViewModelFactory : (Scope, ParametersHolder) -> PreachSeriesListViewModel {

    /**
     * Parameters are read by position, so the list params must come first. If the caller passes
     * none, this lookup fails before the view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachSeriesListViewModel =
        PreachSeriesListViewModel(
            /* params = */ params.elementAt<PreachSeriesListParams>(0, PreachSeriesListParams::class),

            /* listPreachSeriesUseCase = */ scope.get<ListPreachSeriesUseCase>(),

            /* repository = */ scope.get<PreachSeriesListRepository>(),

            /* application = */ scope.get<Application>()
        )

}
