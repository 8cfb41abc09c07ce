/*
 * Builds a PreachListViewModel from the PreachListParams passed by the caller, plus two use cases
 * and the Application resolved in the Koin scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListParams
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.ListPreachesUseCase
import preach.PreachListFlowUseCase

internal object PreachListViewModelFactory : (Scope, ParametersHolder) -> PreachListViewModel {

    /**
     * Only parameter index 0 is read, and it must hold the PreachListParams. Each scope.get fails
     * if its type has no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachListViewModel =
        PreachListViewModel(
            /* params = */ params.elementAt<PreachListParams>(0, PreachListParams::class),

            /* preachListFlowUseCase = */ scope.get<PreachListFlowUseCase>(),

            /* listPreachesUseCase = */ scope.get<ListPreachesUseCase>(),

            /* application = */ scope.get<Application>()
        )

}
