/*
 * Builds a PreachHomeViewModel from the PreachHomeArgs the caller supplies and the
 * ListPreachCategoriesUseCase in the Koin scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeArgs
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.ListPreachCategoriesUseCase

internal object PreachHomeViewModelFactory : (Scope, ParametersHolder) -> PreachHomeViewModel {

    /**
     * The args must be passed as the first parameter; any later parameters are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachHomeViewModel =
        PreachHomeViewModel(
            /* args = */ params.elementAt<PreachHomeArgs>(0, PreachHomeArgs::class),

            /* listPreachCategoriesUseCase = */ scope.get<ListPreachCategoriesUseCase>()
        )

}
